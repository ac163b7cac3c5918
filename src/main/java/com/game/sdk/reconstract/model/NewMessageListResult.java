package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the message list. */
public class NewMessageListResult {
    public List<NewMessageItemEntity> result;
}
