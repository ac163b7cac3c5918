package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** A text message of the user center. */
public class MessageItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String msg_id;
    public String title;
    public String content;
    public String link;
}
