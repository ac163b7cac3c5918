/*
 * Plain holder for a jsonUrl string and a mode string, with no logic.
 */
package com.lorriria.driverlibrary.bean;

public class ConfigUrl {
    public String jsonUrl;
    public String mode;
}
