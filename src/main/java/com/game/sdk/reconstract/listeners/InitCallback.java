/*
 * Told whether SDK initialisation succeeded or failed, with no details.
 */
package com.game.sdk.reconstract.listeners;

public interface InitCallback {
    void initSuccess();

    void initFail();
}
