package com.game.sdk.reconstract.model;

/** Reply of the registration checks (guid, device, phone). */
public class CheckResultEntity {
    public boolean hasRegistered;
    /** 4: registered with account and password. */
    public int regType;
}
