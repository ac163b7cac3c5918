/*
 * Told whether a logout succeeded or failed, carrying no details.
 */
package com.game.sdk.reconstract.listeners;

public interface LogoutCallback {
    void onLogoutSuccess();

    void onLogoutFail();
}
