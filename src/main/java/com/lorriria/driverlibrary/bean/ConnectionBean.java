/*
 * Generic message holder whose data field has the payload type T.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 与JS通讯的消息：{"event":..,"data":..,"err":..}
 */
public class ConnectionBean<T> {
    public String event;
    public T data;
    public String err;
}
