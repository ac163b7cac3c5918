/*
 * Two progress ints, cur and total, and two texts, tipText and proText, for the loading screen.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des   加载界面修改
 */
public class LoadingBean {
    public int cur;
    public int total;
    public String tipText;
    public String proText;
}
