package com.game.sdk.reconstract.listeners;

/** The answer of the quit dialog: onSuccess when the player confirms, onCancel when not. */
public interface ExitCallback {
    void onSuccess();

    void onCancel();
}
