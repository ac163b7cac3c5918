/*
 * Generic response wrapper holding a status code, message and payload. A status of 1 means
 * success, and a null status makes isSuccess throw.
 */
package com.garrolin.modo.gm.bean;

import java.io.Serializable;

public class BaseJson<T> implements Serializable{

    private Integer status;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public Integer getCode() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return status.equals(1);
    }
}
