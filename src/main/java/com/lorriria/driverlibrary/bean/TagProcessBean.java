/*
 * Read-only holder of one step of a tag process: its type, its name and a nested DataBean that
 * declares no fields, so the data part carries no values.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 打点流程（tagProcess）
 */
public class TagProcessBean {
    private String type;
    private String name;
    private DataBean data;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
