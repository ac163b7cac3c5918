package com.lorriria.sdk.bean;

/** Reply of /device/addUserDeviceToken; no field of it is read. */
public class DeviceTokenModel {
}
