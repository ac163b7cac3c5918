/*
 * Wraps one string field, content, and has no logic.
 */
package com.lorriria.driverlibrary.bean;

public class CopyContent {
    public String content;
}
