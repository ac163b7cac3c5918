/*
 * Read-only holder of a tag-sending record's type and subtype; the class has no setters and no
 * constructor that takes them.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 发送打点（sendTagProcess）
 */
public class SendTagBean {
    private String type;
    private String subType;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }
}
