package com.lorriria.driverlibrary.bean;

/**
 * @des   广告相关状态信息
 */
public class AdBean {

    public int adType;//0插屏 1普通激励 2贴片

    public Object extra;
}
