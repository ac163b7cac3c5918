package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** A pay coupon of the user. */
public class CouponItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Smallest price the coupon applies to. */
    public int need_amount;
    public int deduct_amount;
    public String pay_coupon_id;
    public String pay_coupon_name;
    public String end_time;
    public boolean is_expiring;
    public boolean has_get;
    /** Selection state in the coupon picker (not sent by the server). */
    public boolean selected;
}
