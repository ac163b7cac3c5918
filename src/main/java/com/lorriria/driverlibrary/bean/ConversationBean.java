/*
 * Player name, uid and server id; serverId is a boxed Integer, so it can be null.
 */
package com.lorriria.driverlibrary.bean;

public class ConversationBean {
    public String playerName;
    public String playerUid;
    public Integer serverId;
}
