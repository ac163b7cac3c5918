package com.game.sdk.reconstract.model;

/** Reply of a coin payment. */
public class CoinPayResultEntity {
    /** Coin balance after the payment. */
    public String coins;
    public String order_id;
}
