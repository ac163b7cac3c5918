/*
 * Told when the user-center screen closes; UserCenterManager keeps the current one.
 */
package com.game.sdk.reconstract.listeners;

public interface UserCenterListener {
    void onClosed();
}
