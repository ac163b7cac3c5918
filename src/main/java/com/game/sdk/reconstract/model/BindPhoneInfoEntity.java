package com.game.sdk.reconstract.model;

/** Whether the pay screen offers binding a phone. */
public class BindPhoneInfoEntity {
    public boolean isOpenBind;
    /** 2: offer binding a phone after a purchase. */
    public int bindType;
}
