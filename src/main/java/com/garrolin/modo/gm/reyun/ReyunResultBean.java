/*
 * Plain holder for a service reply: message text, result string and numeric status.
 */
package com.garrolin.modo.gm.reyun;

public class ReyunResultBean {
    public String message;
    public String result;
    public int status;
}
