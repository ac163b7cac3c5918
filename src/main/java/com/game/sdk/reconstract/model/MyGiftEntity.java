package com.game.sdk.reconstract.model;

/** A gift code the user has got. */
public class MyGiftEntity {
    public String gift_name;
    public String coupon_sn;
    /** Seconds since the epoch. */
    public String gift_end_time;
}
