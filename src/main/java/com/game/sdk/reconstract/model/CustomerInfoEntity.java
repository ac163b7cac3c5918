/*
 * Holds the customer service QQ number, QQ group, group key and working hours.
 */
package com.game.sdk.reconstract.model;

/** Customer service contacts. */
public class CustomerInfoEntity {
    public String qq_number;
    public String qq_group_number;
    public String qq_group_key;
    public String work_time;
}
