package com.game.sdk.reconstract.model;

/** A VIP gift of the platform gift list. */
public class VipGiftItemEntity {
    public String gift_id;
    public String gift_name;
    public String gift_end_time;
    public boolean geted;
}
