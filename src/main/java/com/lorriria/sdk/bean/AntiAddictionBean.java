/*
 * Holds one tip entry, a numeric time and its description text, as listed by
 * ModoConfigBean.getAntiList.
 */
package com.lorriria.sdk.bean;

public class AntiAddictionBean {
    public Long tipsTime;
    public String tipsDesc;

    @Override
    public String toString() {
        return "AntiAddictionBean{" +
                "tipsTime=" + tipsTime +
                ", tipsDesc='" + tipsDesc + '\'' +
                '}';
    }
}
