package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the game gift list. */
public class GiftListResult {
    public List<GiftItemEntity> list;
}
