package com.game.sdk.reconstract.model;

/** Reply of the new-content counts. */
public class RequestNewResult {
    public RequestNewEntity count;
}
