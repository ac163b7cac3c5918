/*
 * Holds one public boolean, isAuth, and has no logic around it.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des   认证相关bean
 */
public class AuthBean {
    public boolean isAuth;
}
