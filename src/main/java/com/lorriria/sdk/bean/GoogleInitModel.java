package com.lorriria.sdk.bean;

/** Reply of /game/config/rsa/obtain (its data); no field of it is read. */
public class GoogleInitModel {
}
