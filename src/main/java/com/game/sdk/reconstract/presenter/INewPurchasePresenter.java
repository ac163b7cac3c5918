/*
 * Presenter actions for the purchase screen: four ways to pay, plus loading user, bind-phone and
 * coupon data.
 */
package com.game.sdk.reconstract.presenter;

public interface INewPurchasePresenter {
  public void doPayByPromotePoint();

  public void doPayByCoin();

  public void doPayByAlipay();

  public void doPayByWechat();

  public void doLoadUserInfo();

  public void doLoadBindPhoneInfo();

  public void doLoadCouponList();
}
