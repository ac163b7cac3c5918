/*
 * Public-field record of one order, with its id, BigDecimal amount, name, and integer status and
 * pay-type codes.
 */
package com.lorriria.sdk.bean;

import java.math.BigDecimal;

public class ModoPayBean {
    public String orderId;
    public BigDecimal orderAmount;
    public String orderName;
    //订单状态
    public Integer orderStatus;
    //充值方式
    public Integer payType;
}
