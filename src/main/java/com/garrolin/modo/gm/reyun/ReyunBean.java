/*
 * Top-level event payload: app id, account (who), event name (what) and a preset context.
 */
package com.garrolin.modo.gm.reyun;

public class ReyunBean {
    public String appid;
    public ReyunContext context = new ReyunContext();
    public String who;//账号ID
    public String what;//事件名称
}
