/*
 * Holds one boolean, enabled, for the console, as its comment says.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des   控制台信息
 */
public class ConsoleBean {
    public boolean enabled;
}
