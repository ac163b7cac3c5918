package com.game.sdk.reconstract.model;

/** Real-name rules of the game (from the config request). */
public class GetIdCardInfoEty {
    /** 0 pay freely, 1 ask to verify (free_times left), 2 and 3 verify before paying. */
    private int forcedVerified;
    /** 1: limit minors' and unverified users' play time. */
    private int playTimeLimit;
    /** Payments still allowed without verifying while forcedVerified is 1. */
    private int free_times;

    public int getForcedVerified() {
        return forcedVerified;
    }

    public int getPlayTimeLimit() {
        return playTimeLimit;
    }

    /** Uses up one payment without verifying; none left makes verifying forced. */
    public void forcedVerifiedReduce() {
        if (free_times > 0) {
            free_times--;
        }
        if (free_times <= 0 && forcedVerified == 1) {
            forcedVerified = 2;
        }
    }

    @Override
    public String toString() {
        return "GetIdCardInfoEty{forcedVerified=" + forcedVerified + ", playTimeLimit=" + playTimeLimit
                + ", free_times=" + free_times + "}";
    }
}
