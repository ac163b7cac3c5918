/*
 * Holds an order's amount, status, pay type, id and name, all as Strings. It carries the same
 * fields as ModoPayBean but uses text in place of BigDecimal and Integer values. toString prints
 * all five.
 */
package com.lorriria.sdk.bean;

public class PayFinishBean {
    public String orderAmount;
    public String orderStatus;
    public String payType;
    public String orderId;
    public String orderName;

    @Override
    public String toString() {
        return "PayFinishBean{" +
                "orderAmount='" + orderAmount + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", payType='" + payType + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderName='" + orderName + '\'' +
                '}';
    }
}
