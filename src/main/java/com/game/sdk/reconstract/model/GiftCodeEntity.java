package com.game.sdk.reconstract.model;

/** Reply of getting a gift code. */
public class GiftCodeEntity {
    public String coupon_sn;
}
