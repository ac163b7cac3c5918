/*
 * Callback contract for ad playback: one method reports a finished video with its reward type, the
 * other an ad failure with its message.
 */
package com.game.sdk.ad.callback;

public interface AdCallBack {

    void onVideoComplete(String rewardType);

    void onAdFailed(String error_msg);

}
