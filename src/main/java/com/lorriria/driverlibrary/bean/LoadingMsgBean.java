package com.lorriria.driverlibrary.bean;

/**
 * @des   加载界面信息
 */
public class LoadingMsgBean {
    public String title;//标题
    public String msg;//内容
}
