/*
 * Loads a data-statistics plugin class by name through the application's class loader and keeps it
 * as a static BaseDataInterface. It then forwards lifecycle, account, order, payment, role and
 * custom-event calls to that plugin. usePlugin must run first. Until it does, or if loading fails,
 * every forwarding method does nothing and isWsy returns false. hasDataInfo records whether a
 * non-empty dataInfo was supplied, and isWsy requires it.
 */
package com.game.sdk.reconstract.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.game.data.BaseDataInterface;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * 使用插件数据统计
 */
public class PluginDataUtils {

  /**
   * Created on the first getInstance call and returned on every later call.
   */
  private static PluginDataUtils instance;
  /**
   * Static, so all instances share it; it stays null until usePlugin loads the plugin, and each
   * forwarding method checks it first.
   */
  static BaseDataInterface contextInterface;
  /**
   * Set true by usePlugin for a non-empty dataInfo or by setHasDataInfo; an empty dataInfo does
   * not reset it to false. Only isWsy reads it.
   */
  private boolean hasDataInfo;

  public static PluginDataUtils getInstance() {
    // The outer check skips locking once the instance exists; the inner check stops two threads
    // that both saw null from each creating one.
    if (instance == null) {
      synchronized (PluginDataUtils.class) {
        if (instance == null) {
          instance = new PluginDataUtils();
        }
      }
    }
    return instance;
  }

  /**
   * Public, so extra instances can be built; they share contextInterface but each has its own
   * hasDataInfo.
   */
  public PluginDataUtils() {
    hasDataInfo = false;
  }

  /**
   * 初始化插件
   */
  public void usePlugin(Application context, String dataInfo) {

    Class contextCls = null;
    try {
      // The class is resolved at runtime by name; if it is absent, ClassNotFoundException is
      // caught below and contextInterface keeps its previous value.
      contextCls = context.getClassLoader().loadClass("com.game.dataplugin.BaseDataUtil");
      contextInterface = (BaseDataInterface) contextCls.getConstructor().newInstance();
      // dataInfo must not be null here, since isEmpty would throw NullPointerException; all spaces
      // are stripped, so "a b c" reaches the plugin as "abc".
      if (!dataInfo.isEmpty()) {
        hasDataInfo = true;
        contextInterface.setDataInfo(dataInfo.replace(" ", ""));
      } else {
        contextInterface.setDataInfo("");
      }
      // Runs after setDataInfo, so the plugin already holds its data string when it initializes.
      contextInterface.initInApplication(context);

    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  /**
   * Overrides the flag usePlugin set; this changes only the result of isWsy.
   */
  public void setHasDataInfo(boolean hasDataInfo){
    this.hasDataInfo = hasDataInfo;
  }

  public void initInMainActivity(Activity activity) {
    if (contextInterface != null) {
      contextInterface.initInMainActivity(activity);
    }
  }

  public void onResume(Context context) {
    if (contextInterface != null) {
      contextInterface.onResume(context);
    }
  }

  public void onPause(Context context) {
    if (contextInterface != null) {
      contextInterface.onPause(context);
    }
  }

  public void registerSucc(String account, long time) {
    if (contextInterface != null) {
      contextInterface.registerSucc(account, time);
    }
  }

  public void loginSucc(String account, long time) {
    if (contextInterface != null) {
      contextInterface.loginSucc(account, time);
    }
  }

  public void createOrder(String orderId, float money, String goodsName) {
    if (contextInterface != null) {
      contextInterface.createOrder(orderId, money, goodsName);
    }
  }

  public void onFormSubmit(String orderId, float money, String goodsName) {
    if (contextInterface != null) {
      contextInterface.onFormSubmit(orderId, money, goodsName);
    }
  }

  public void paySucc(String orderId, float money, String goodsName) {
    if (contextInterface != null) {
      contextInterface.paySucc(orderId, money, goodsName);
    }
  }

  public void payFailed(String orderId, float money, String goodsName) {
    if (contextInterface != null) {
      contextInterface.payFailed(orderId, money, goodsName);
    }
  }

  public void eventInfo(String eventName, JSONObject info) {
    if (contextInterface != null) {
      contextInterface.eventInfo(eventName, info);
    }
  }

  public void payPageView() {
    if (contextInterface != null) {
      contextInterface.payPageView();
    }
  }

  public boolean isWsy() {
    if (contextInterface != null) {
      // Both conditions must hold: a plugin loaded with an empty dataInfo yields false whatever
      // the plugin itself answers.
      return hasDataInfo && contextInterface.isWsy();
    }
    return false;
  }

  public void exitApp() {
    if (contextInterface != null) {
      contextInterface.exitApp();
    }
  }

  public void createRole() {
    if (contextInterface != null) {
      contextInterface.createRole();
    }
  }

  public void roleLevelUp(int upLevel) {
    if (contextInterface != null) {
      contextInterface.roleLevelUp(upLevel);
    }
  }
}
