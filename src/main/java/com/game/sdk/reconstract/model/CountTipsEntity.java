package com.game.sdk.reconstract.model;

/** Reply of the user center tips. */
public class CountTipsEntity {
    public boolean has_new_msg;
    public int vip_level;
}
