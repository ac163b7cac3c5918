package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** An activity (event) of the user center. */
public class ActivityItemEntity implements Serializable {
    public String id;
    public String title;
    public String more_url;
    public boolean hasRead;
}
