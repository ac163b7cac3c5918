/*
 * Wraps a response as a payload of type T with an integer status and a message.
 */
package com.lorriria.sdk.bean;

import java.io.Serializable;

public class ModoBaseJson<T> implements Serializable {
    private T data;
    private Integer status;
    private String msg;

    public T getData() {
        return data;
    }

    /**
     * Returns the status field under the name "code".
     */
    public Integer getCode() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * status must be non-null, or this throws NullPointerException. A status of 0 counts as
     * success.
     */
    public boolean isSuccess() {
        return status.equals("0") || status == 0;
    }

}
