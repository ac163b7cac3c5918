/*
 * Holds a single type value, read through getType.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 清除打点（clearTagProcess）
 */
public class ClearTagBean {
    private String type;

    public String getType() {
        return type;
    }
}
