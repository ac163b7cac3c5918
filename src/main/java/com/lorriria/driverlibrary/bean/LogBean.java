package com.lorriria.driverlibrary.bean;

/**
 * @des H5日志（LOG 通道）
 */
public class LogBean {
    public String logLvl;
    public String text;
}
