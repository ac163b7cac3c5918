/*
 * Three callbacks that give the user center its data: the activity list, the account with a
 * success flag, and the count tips.
 */
package com.game.sdk.reconstract.uiinterface;

import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.model.User;

import java.util.List;

/** The user center screen, fed by UserCenterPresenter. */
public interface IUserCenterView {
    void onLoadActivityListResult(List<ActivityItemEntity> list);

    void onLoadAccountInfoResult(boolean isOk, User user);

    void onLoadCountTipsInfo(CountTipsEntity info);
}
