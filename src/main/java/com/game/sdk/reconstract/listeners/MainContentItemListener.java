/*
 * Click callbacks from user-center content: positional taps on account and message rows, item taps
 * for gifts, messages, activities, binding, VIP, ID, download and customer service, plus account
 * change and logout. onMessageItemClick is overloaded with a variant that carries the message
 * entity.
 */
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.MessageItemEntity;

//用户中心自定义回调函数
public interface MainContentItemListener {
  void accountListItemViewClick(int pos);
  void messageListItemViewClick(int pos);
  void onGiftItemClick();
  void onMessageItemClick();
  void onActivityItemClick();
  void onBindAccountClick();
  void onAccountItemClick();
  void onBindPhoneClick();
  void onVipItemClick();
  void onIdItemClick();
  void onMessageItemClick(MessageItemEntity entity);
  void onChangeAccount();
  void onDownloadItemClick();
  void onCSItemClick();
  void onLogoutClick();
}
