package com.game.sdk.reconstract.listeners;

/**
 * The answer to one SDK request (see HttpProxy); a caller overrides the outcomes it cares about, the others do
 * nothing.
 */
public class HttpRequestCallback {

    public void onSuccess(Object data) {
    }

    public void onFail(String errorMessage) {
    }

    public void onError(String error) {
    }
}
