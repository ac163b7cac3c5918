package com.game.sdk.reconstract.listeners;

/**
 * Keeps the listener of the user-center screen that is open, so that screens opened from it can close it.
 */
public class UserCenterManager {
    private static UserCenterListener userCallback;

    public static void setUserCallback(UserCenterListener callback) {
        userCallback = callback;
    }

    public static UserCenterListener getUserCallback() {
        return userCallback;
    }
}
