/*
 * Holds one game-side callback of each kind in a static slot: a setter replaces whatever was
 * there, and every getter returns null until its setter runs, so a caller must check for null
 * before calling, as LoginPresenter does before loginSuccess.
 */
package com.game.sdk.reconstract.listeners;

/**
 * The callbacks the game side registers (through Platform.setCallbacks) for the screens and managers to call.
 */
public class CallbackManager {
    /**
     * These slots are shared by the whole process; passing null to a setter clears its slot.
     */
    private static LoginCallback loginCallback;
    private static LogoutCallback logoutCallback;
    private static PurchaseCallback purchaseCallback;
    private static InitCallback initCallback;
    private static RegistRealNameCallback registRealNameCallback;
    private static ExitCallback exitCallback;

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Registering again replaces the earlier login callback, so only the latest one hears
     * loginSuccess.
     */
    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public static LogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public static void setLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public static PurchaseCallback getPurchaseCallback() {
        return purchaseCallback;
    }

    public static void setPurchaseCallback(PurchaseCallback callback) {
        purchaseCallback = callback;
    }

    public static InitCallback getInitCallback() {
        return initCallback;
    }

    public static void setInitCallback(InitCallback callback) {
        initCallback = callback;
    }

    public static RegistRealNameCallback getRegistRealNameCallback() {
        return registRealNameCallback;
    }

    public static void setRegistRealNameCallback(RegistRealNameCallback callback) {
        registRealNameCallback = callback;
    }

    public static ExitCallback getExitCallback() {
        return exitCallback;
    }

    public static void setExitCallback(ExitCallback callback) {
        exitCallback = callback;
    }
}
