package com.lorriria.sdk.bean;

/** Reply of /user/token/verify; no field of it is read. */
public class TokenCheckModel {
}
