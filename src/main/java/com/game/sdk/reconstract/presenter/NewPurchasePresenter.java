/*
 * Drives the purchase screen: it loads the coupon list and user info, and starts payment by
 * promote points, coins, Alipay or WeChat, reporting each outcome back to the IPurchaseView it was
 * built with. Coin and point payments go through PurchaseManager with an HttpRequestCallback whose
 * success branch stores the new balance in UserModel before telling the view. Alipay and WeChat
 * pass the presenter itself as the ThirdPayCallback, so their results arrive through paySuccess,
 * payFailed and payCancel. Context, purchase and coin balance are read from the view once at
 * construction, and that coin balance decides which coupons are offered.
 */
package com.game.sdk.reconstract.presenter;

import android.content.Context;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.CouponManager;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.PurchaseManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.CoinPayResultEntity;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.CouponListResultEntity;
import com.game.sdk.reconstract.model.PromotePointPayResultEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewPurchasePresenter implements INewPurchasePresenter, PurchaseManager.ThirdPayCallback {
  private static final String TAG = NewPurchasePresenter.class.getCanonicalName();

  private Context mContext;
  private IPurchaseView purchaseView;
  /**
   * Refilled by pickBestCoupon on each non-empty coupon load and handed to the view as the usable
   * coupons; on a null or empty list it keeps its earlier contents.
   */
  private List<CouponItemEntity> matchConditionCoupons = new ArrayList<CouponItemEntity>();
  /**
   * Coin balance taken from the view at construction; the payment callbacks here do not refresh
   * it, so coupon filtering uses this snapshot.
   */
  private double curCoins;
  private CouponManager couponManager;
  /**
   * Snapshot of the view's purchase, used only by doPayByPromotePoint; the other pay methods ask
   * the view again on each call.
   */
  private Purchase purchase;

  public NewPurchasePresenter(IPurchaseView purchaseView) {
    this.purchaseView = purchaseView;
    mContext = purchaseView.getContext();
    couponManager = new CouponManager();
    purchase = purchaseView.getPurchase();
    curCoins = purchaseView.getCoins();
  }

  public void doLoadCouponList() {
    couponManager.getCouponList(new HttpRequestCallback() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        // The pick is null when no coupon's need_amount fits curCoins; the view gets both the
        // filtered list and the pick.
        CouponItemEntity selectedCoupon = pickBestCoupon((CouponListResultEntity) data);
        purchaseView.onLoadCouponListResult(matchConditionCoupons, selectedCoupon);
      }

      @Override
      public void onFail(String error) {
        super.onFail(error);
        GlobalUtil.shortToast(error);
      }
    });
  }

  public void doPayByPromotePoint() {
    PurchaseManager.getInstance().promotePointPay(purchase, new HttpRequestCallback() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        // Loading is dismissed first in both branches, so the indicator goes away whatever the
        // outcome.
        purchaseView.dismissLoading();
        PromotePointPayResultEntity payResultEntity = (PromotePointPayResultEntity) data;
        if (payResultEntity != null) {
          // Stores the remaining promote point balance returned by the server.
          UserModel.getInstance().saveUserPromoteCoin(payResultEntity.promote_coins);
        }

        purchaseView.onPaySuccess(String.valueOf(payResultEntity.order_id), payResultEntity.promote_coins);
      }

      @Override
      public void onFail(String error) {
        super.onFail(error);
        purchaseView.dismissLoading();
        GlobalUtil.shortToast(error);
        // Unlike the coin path, a failure here also tells the view through onPayFailed.
        purchaseView.onPayFailed();
      }
    });
  }

  public void doPayByCoin() {
    ULogUtil.d(TAG, "[doPayByCoin   ...start]");

    // Purchase and coupon id are read from the view at call time, so a coupon chosen after the
    // list loaded is the one sent.
    PurchaseManager.getInstance().coinPay(purchaseView.getPurchase(), purchaseView.getCouponId(), new HttpRequestCallback() {
      @Override
      public void onSuccess(Object data) {
        ULogUtil.d(TAG, "[doPayByCoin ....   succ]");
        super.onSuccess(data);
        purchaseView.dismissLoading();
        CoinPayResultEntity coinPayResultEntity = (CoinPayResultEntity) data;
        // The returned balance replaces the stored coin balance before the view is told of
        // success.
        UserModel.getInstance().saveUserCoins(coinPayResultEntity.coins);
        purchaseView.onPaySuccess(String.valueOf(coinPayResultEntity.order_id), coinPayResultEntity.coins);
      }

      @Override
      public void onFail(String error) {
        ULogUtil.d(TAG, "[doPayByCoin ....   onFail]");
        super.onFail(error);

        purchaseView.dismissLoading();
        GlobalUtil.shortToast(error);
      }

      @Override
      public void onError(String error) {
        super.onError(error);
        ULogUtil.d(TAG, "[doPayByCoin ....   onError]");
        purchaseView.dismissLoading();
        GlobalUtil.shortToast(error);
      }
    });

  }

  public void doPayByAlipay() {
    // Passing this as the ThirdPayCallback routes the Alipay result to paySuccess, payFailed or
    // payCancel below.
    PurchaseManager.getInstance().startAlipay(purchaseView.getPurchase(), purchaseView.getCouponId(), this);
  }

  public void doPayByWechat() {
    // Same routing as Alipay: the WeChat result comes back through this presenter's
    // ThirdPayCallback methods.
    PurchaseManager.getInstance().startWeChatPay(purchaseView.getPurchase(), purchaseView.getCouponId(), this);
  }

  public void doLoadUserInfo() {
    UserCenterManager.requestGetUserInfo(new HttpRequestCallback() {
      @Override
      public void onSuccess(Object data) {
        super.onSuccess(data);
        User user = (User) data;
        UserModel.getInstance().setUserInfo(user);
        // Persists the user read back from UserModel, so setUserInfo must run first.
        FileUserInfoManager.getInstance().saveUser(UserModel.getInstance().getUser());
        if (purchaseView != null) {
          purchaseView.onLoadUserInfoSuccess();
        }
      }
    });
  }

  public void doLoadBindPhoneInfo() {
  }

  // Among the coupons the current coins can reach, picks the one with the largest deduction;
  // on equal deduction the one with the higher required amount wins.
  private CouponItemEntity pickBestCoupon(CouponListResultEntity couponListResultEntity) {
    CouponItemEntity selectedCoupon = null;
    // A null result or an empty list returns null and leaves matchConditionCoupons untouched.
    if (couponListResultEntity != null) {
      if (couponListResultEntity.list != null && couponListResultEntity.list.size() > 0) {
        List<CouponItemEntity> allCouponsFromServer = new ArrayList<CouponItemEntity>();
        allCouponsFromServer.addAll(couponListResultEntity.list);
        matchConditionCoupons.clear();
        for (CouponItemEntity item : allCouponsFromServer) {
          // A coupon qualifies when its required amount does not exceed the coin snapshot;
          // equality counts, e.g. need 50 with 50 coins.
          if (item.need_amount <= curCoins) {
            matchConditionCoupons.add(item);
          }
        }

        // Example with 50 coins: coupons (need 30, deduct 5), (need 60, deduct 10), (need 40,
        // deduct 5) leave the first and third; both deduct 5 and need 40 beats 30, so the third is
        // returned. When deduction and need are both equal, the earlier coupon stays.
        for (int i = 0; i < matchConditionCoupons.size(); i++) {
          // The first qualifying coupon seeds the choice, so selectedCoupon is set before the else
          // branch compares against it.
          if (i == 0) {
            selectedCoupon = matchConditionCoupons.get(i);
          }
          else {
            if (selectedCoupon.deduct_amount < matchConditionCoupons.get(i).deduct_amount)  {
              selectedCoupon = matchConditionCoupons.get(i);
            } else if (selectedCoupon.deduct_amount == matchConditionCoupons.get(i).deduct_amount) {
              if (selectedCoupon.need_amount < matchConditionCoupons.get(i).need_amount) {
                selectedCoupon = matchConditionCoupons.get(i);
              }
            }
          }
        }
      }
    }
    return selectedCoupon;
  }

  @Override
  public void paySuccess(String prePayId, Purchase purchase) {
    purchaseView.onPaySuccess(prePayId, "");
  }

  @Override
  public void payFailed(String prePayId) {
    purchaseView.onPayFailed();
  }

  @Override
  public void payCancel(String prePayId) {
    purchaseView.onPayCancle();
  }
}
