package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** A page shown in the in-app browser. */
public class InnerUrlEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String url;
    public boolean fromBanner;
}
