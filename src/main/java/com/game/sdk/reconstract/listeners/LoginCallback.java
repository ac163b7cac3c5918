/*
 * Told a login's outcome: the User on success, otherwise a message.
 */
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.User;

public interface LoginCallback {
    void loginSuccess(User user);

    void loginFail(String msg);

    void loginCancel(String msg);
}
