package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** The pay channel's side of an order. */
public class OrderInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pay_type;
    /** "paid" or "unpaid". */
    public String trade_status;
}
