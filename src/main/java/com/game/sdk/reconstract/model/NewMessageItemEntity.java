package com.game.sdk.reconstract.model;

import java.io.Serializable;

/**
 * A message (article) of the message list. It is handed on as the detail page's MessageItemEntity too, so it is
 * one: title, content, link and msg_id are the message's; article_id names it for the read flag.
 */
public class NewMessageItemEntity extends MessageItemEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String article_id;
    /** What a tap opens: "coupon" the coupon list, "vip_gift" the VIP gifts; otherwise the link or the text. */
    public String type;
    public boolean is_read;
}
