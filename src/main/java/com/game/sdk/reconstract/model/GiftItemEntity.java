package com.game.sdk.reconstract.model;

/** A gift of the game's gift list. */
public class GiftItemEntity {
    public String gift_id;
    public String gift_name;
    public String gift_content;
    public String gift_use_type;
    public String game_icon;
    public String coupon_sn;
    public boolean geted;
    /** Percentage of codes left. */
    public int gift_active_per;
    /** Points the code costs. */
    public int user_point;
    public String gift_end_time;
}
