package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** The account of the last fast login. */
public class LastFastLogin implements Serializable {
    private static final long serialVersionUID = 1L;
}
