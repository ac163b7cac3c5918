package com.game.sdk.reconstract.model;

/** Reply of a promote point payment. */
public class PromotePointPayResultEntity {
    /** Promote points left after the payment. */
    public String promote_coins;
    public String order_id;
}
