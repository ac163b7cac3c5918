package com.game.sdk.reconstract.model;

/** Reply of the user's real-name info. */
public class IdConfirmCheckResultEntity {
    private static IdConfirmCheckResultEntity instance = new IdConfirmCheckResultEntity();

    private boolean realname;
    private String age;
    /** Same meaning as GetIdCardInfoEty's. */
    private int forcedVerified;

    /** The last real-name reply; an empty one (nothing forced) before the first. */
    public static IdConfirmCheckResultEntity getInstance() {
        return instance;
    }

    public static void setInstance(IdConfirmCheckResultEntity result) {
        instance = result == null ? new IdConfirmCheckResultEntity() : result;
    }

    public boolean isRealname() {
        return realname;
    }

    public String getAge() {
        return age;
    }

    public int getForcedVerified() {
        return forcedVerified;
    }
}
