/*
 * Holds an access token, a message and an int status, with no logic.
 */
package com.lorriria.driverlibrary.bean;

public class LoginAccessTokenBean {


    public String accessToken;

    public String msg;

    public int status;

}
