/*
 * Reports the outcome of real-name registration through one failure callback or one of three
 * success callbacks.
 */
package com.game.sdk.reconstract.listeners;

//实名认证回调
public interface RegistRealNameCallback {
  void registRealNameSuccAudlt();
  void registRealNameSuccChild();
  void registRealNameFailed();
  void registRealNameSuccMinor();
}
