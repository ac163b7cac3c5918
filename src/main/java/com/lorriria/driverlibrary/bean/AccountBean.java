/*
 * Holds a single string, accountId, which its comment calls the mini-game id.
 */
package com.lorriria.driverlibrary.bean;

public class AccountBean {

    public String accountId;//小游戏id
}
