package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the coupon list. */
public class CouponListResultEntity {
    public List<CouponItemEntity> list;
    /** Number of coupons the user can still get. */
    public String wait_to_get_coupon;
}
