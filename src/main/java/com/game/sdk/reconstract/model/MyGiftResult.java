package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the user's gift codes. */
public class MyGiftResult {
    public List<MyGiftEntity> result;
}
