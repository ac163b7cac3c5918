/*
 * Callbacks that let user-center views close the center or switch to login, customer service,
 * gift, activity, coupon, message, VIP, ID-info or account-binding screens, and react to download,
 * ID and message-tab taps.
 */
package com.game.sdk.reconstract.listeners;

//Fragment 跳转
public interface FragmentChangeListener {
  void closeUserCenter();
  void goToLogin();
  void goToCSFragment();
  void goToGiftListFragment();
  void goToActivityDetailFragment();
  void goToCouponListFragment();
  void onDownloadButtonClick();
  void onIdButtonClick();
  void onMessageTabClick();
  void gotoIdInfoView();
  void goToMessageFragment();
  void goToActivityListFragment();
  void goToVipInfoFragment();
  void goToChooseBindTypeFragment();
  void goToBindPhone();
}
