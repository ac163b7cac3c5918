package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** A message (article) of the message list. */
public class NewMessageItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String article_id;
    public String title;
    public String link;
}
