package com.lorriria.driverlibrary.bean;

/**
 * @des 游戏支付参数。字段名即 GM.pay(map) 的 key（ModoUtil.objectToMap），只能是 String/Integer/Float
 */
public class GMPayBean {
    public String productName;//商品名称
    public Float coins;//支付金额
}
