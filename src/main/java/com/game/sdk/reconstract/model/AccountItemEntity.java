package com.game.sdk.reconstract.model;

/** One row of the account summary list: a label and its value. */
public class AccountItemEntity {
    public String name;
    public String num;
}
