/*
 * Receives which button of a two-button dialog the player pressed.
 */
package com.game.sdk.reconstract.listeners;

public interface DialogGeneralButtonClickListener {
    void onConfirm();

    void onCancel();
}
