package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the platform gifts and coupons. */
public class PlatformGiftListResultEntity {
    public List<CouponItemEntity> coupon_list;
    public List<VipGiftItemEntity> gift_list;
}
