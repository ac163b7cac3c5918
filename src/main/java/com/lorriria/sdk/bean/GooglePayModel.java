package com.lorriria.sdk.bean;

/** Reply of /order/success/google; no field of it is read. */
public class GooglePayModel {
}
