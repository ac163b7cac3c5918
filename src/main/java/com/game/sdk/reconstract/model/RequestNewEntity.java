package com.game.sdk.reconstract.model;

/** Counts of new gifts, messages and activities. */
public class RequestNewEntity {
    public int gifts;
    public int news;
    public int activity;
}
