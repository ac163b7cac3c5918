/*
 * Server result of creating an order: its id plus channel order details.
 */
package com.game.sdk.reconstract.model;

import com.game.sdk.reconstract.base.BaseResult;

public class OrderResultEntity extends BaseResult {
  public String order_id;
  public OrderInfoEntity channel_order_info;
}
