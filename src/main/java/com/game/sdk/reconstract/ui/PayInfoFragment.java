/*
 * Shows the product and its price, loads the user's coins and matching coupons through
 * NewPurchasePresenter, and lets the user pay by Alipay, WeChat or coin. A tap on a channel
 * records selectType and passes through the real-name gate in checkIdCard. goToPay then sets
 * cur_pay_type and either calls the presenter at once or, for coin, checks the balance and shows a
 * confirm dialog whose listener dispatches on cur_pay_type. The chosen coupon is held in
 * defaultCoupon, which drives the shown price, calculatePrice, getCouponId and the coin tip. It is
 * updated by the presenter's coupon result and by a coupon-update broadcast, and the payment
 * callbacks report analytics under the same cur_pay_type.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.DialogGeneralButtonClickListener;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.model.BindPhoneInfoEntity;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.GetIdCardInfoEty;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.presenter.NewPurchasePresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.views.PayChannelItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 购买页面Fragment, 选择支付方式及优惠券
 */
public class PayInfoFragment extends PurchaseBaseFragment implements View.OnClickListener, DialogGeneralButtonClickListener {

    private static final String TAG = PayInfoFragment.class.getName();

    private TextView productName_TV;
    private TextView price_TV;
    private TextView coupon_TV;
    private RelativeLayout saveCost_LL;
    private PayChannelItemView alipay_PIV;
    private PayChannelItemView wechat_PIV;
    private PayChannelItemView coin_PIV;

    /**
     * Coupon last chosen, from the presenter or the update broadcast; it stays null after a
     * deselect, while defaultCoupon is then replaced by a zero-amount placeholder.
     */
    private CouponItemEntity hasSelectCoupon;
    private CouponItemEntity defaultCoupon;

    // 记录后台返回的优惠券列表
    private List<CouponItemEntity> matchConditionCoupons = new ArrayList<CouponItemEntity>();

    /**当前选择支付的类型*/
    private int cur_pay_type = -1;

    /**
     * Built with this fragment as its argument; it performs the three payment calls and the
     * user-info and coupon loads whose results come back through the overridden callbacks below.
     */
    private NewPurchasePresenter newPurchasePresenter;

    /**
     * Confirm-dialog callback: onConfirm starts payment for whatever channel cur_pay_type holds
     * when the button is pressed, and -1 or any other value starts nothing.
     */
    private PurchaseConfirmDialogFragment.PurchaseDialogListener listener;

    private PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener successDialogListener;

    /**
     * Last tapped channel (1 Alipay, 2 WeChat, 3 coin), kept so that the bind-close broadcast can
     * retry goToPay with the same channel.
     */
    private int selectType = 1;

    private boolean isShowBehind = true;

	private int gotopay = 0;

    private HashMap<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // purchase is inherited from the base class and may be null; onViewCreated and
        // calculatePrice check for that before reading it.
        purchase = ConfigManager.getInstance().getmPurchase();

        newPurchasePresenter = new NewPurchasePresenter(PayInfoFragment.this);

        listener = new PurchaseConfirmDialogFragment.PurchaseDialogListener() {
            @Override
            public void onConfirm() {
                switch (cur_pay_type) {
                    case 1:
                        newPurchasePresenter.doPayByAlipay();
                        break;
                    case 2:
                        newPurchasePresenter.doPayByWechat();
                        break;
                    case 3:
                        newPurchasePresenter.doPayByCoin();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onCancel() {

            }
        };

        successDialogListener = new PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener() {
            @Override
            public void onSuccessConfirm() {
                // The host activity must be a PurchaseActivity for this cast. The phone-binding
                // page opens only when its bind info exists, is open and has bindType 2; otherwise
                // the activity is finished.
                PurchaseActivity purchaseActivity = (PurchaseActivity) getActivity();
                BindPhoneInfoEntity phoneInfoEntity = purchaseActivity.getPhoneInfoEntity();
                if (phoneInfoEntity != null && phoneInfoEntity.isOpenBind && phoneInfoEntity.bindType == 2) {
                    showBindPhoneFragment();
                } else {
                    finishActivity();
                }
            }
        };
    }

    private void showBindPhoneFragment() {
        PurchaseBindPhoneFragment fragment = PurchaseBindPhoneFragment.getFragmentByName(baseActivity, PurchaseBindPhoneFragment.class);
        redirectFragment(fragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and view ids are looked up by resource name at runtime rather than through
        // generated R constants.
        View contentView = inflater.inflate(getLayoutByName("fragment_pay_info_guaimao"), null, false);

        productName_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_product_name_guaimao"));
        price_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_product_price_guaimao"));
        coupon_TV = (TextView) contentView.findViewById(getIdByName("tv_pay_info_save_cost_guaimao"));
        saveCost_LL = (RelativeLayout) contentView.findViewById(getIdByName("ll_pay_info_save_cost_guaimao"));
        alipay_PIV = (PayChannelItemView) contentView.findViewById(getIdByName("piv_pay_info_channel_item_alipay_guaimao"));
        wechat_PIV = (PayChannelItemView) contentView.findViewById(getIdByName("piv_pay_info_channel_item_wechat_guaimao"));
        coin_PIV = (PayChannelItemView) contentView.findViewById(getIdByName("piv_pay_info_channel_item_coin_guaimao"));

        // Runs before any coupon has arrived, so the coin channel first shows the full coins price
        // with no deduction.
        refreshCoinsTips();

        alipay_PIV.setOnClickListener(this);
        wechat_PIV.setOnClickListener(this);
        coin_PIV.setOnClickListener(this);

        saveCost_LL.setOnClickListener(this);

        // When isWsy is true the coin channel is hidden, so only the Alipay and WeChat channels
        // remain tappable.
        if(PluginDataUtils.getInstance().isWsy()){
            coin_PIV.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (purchase != null) {
            // A null or empty product name is shown as an empty string.
            productName_TV.setText(TextUtils.isEmpty(purchase.getProductName()) ? "" : purchase.getProductName());
            price_TV.setText(String.valueOf(purchase.getCoins()));
        }

        // The coin tip is refreshed again when these loads report back in onLoadUserInfoSuccess
        // and onLoadCouponListResult.
        newPurchasePresenter.doLoadUserInfo();
        newPurchasePresenter.doLoadCouponList();

    }

    @Override
    public void onResume() {
		super.onResume();
		// Reports a pay-page view to the plugin analytics on every resume, not just the first
		// display.
		PluginDataUtils.getInstance().payPageView();
    }

    @Override
    public void onLoadCouponListResult(List<CouponItemEntity> couponItemEntityList, CouponItemEntity selectedCoupon) {
        // A null list keeps the previously stored coupons; a non-null list replaces them entirely.
        if (couponItemEntityList != null) {
            matchConditionCoupons.clear();
            matchConditionCoupons.addAll(couponItemEntityList);
        }

        if (selectedCoupon != null) {
            // The selected coupon becomes both the default and the current choice. Example: coins
            // 30 and deduct_amount 5 show "已优惠5元" and a price of 25.
            defaultCoupon = selectedCoupon;
            hasSelectCoupon = selectedCoupon;

            saveCost_LL.setVisibility(couponItemEntityList.size() > 0 ? View.VISIBLE : View.GONE);
            coupon_TV.setText(String.format("已优惠%s元", String.valueOf(defaultCoupon.deduct_amount)));
            price_TV.setText(String.valueOf(purchase.getCoins() - defaultCoupon.deduct_amount));
        }

        refreshCoinsTips();
    }

    @Override
    public void onClick(View view) {
        // Taps are matched by view id; the three channel views go through the real-name check,
        // while the coupon row opens the coupon list.
        if (view.getId() == alipay_PIV.getId()) {
            selectType = 1;
            checkIdCard(selectType);
        } else if (view.getId() == wechat_PIV.getId()) {
            selectType = 2;
            checkIdCard(selectType);
        } else if (view.getId() == coin_PIV.getId()) {
            selectType = 3;
            checkIdCard(selectType);
        } else if (view.getId() == saveCost_LL.getId()) {
            dismissLoading();
            goToCouponSelectFragment();
        }
    }


    /**
     * 支付前先检测是否实名
     */
    private void checkIdCard(int type) {
        // If no real-name binding is pending, payment starts at once. Otherwise getForcedVerified
        // decides: 0 pays anyway, 1 opens verification and uses up one remaining skip, 2 and 3
        // open verification without paying, and any other value does nothing.
        if (!UserModel.getInstance().isNeedBindIdCardInfo()) {
            goToPay(type);
        } else {
            GetIdCardInfoEty ety = ConfigManager.getInstance().getmGetIdCardInfoEty();
            switch (ety.getForcedVerified()) {
                case 0:

                    goToPay(type);
                    break;
                case 1://弹出实名认证，并减少剩余免认证次数
                    goToBindIdCardInfo();
                    ety.forcedVerifiedReduce();
                    break;
                case 2://强制实名才能支付

                    goToBindIdCardInfo();
                    break;
                case 3:

                    goToBindIdCardInfo();
                    break;
                default:
                    break;

            }

        }
    }


    private void goToBindIdCardInfo() {
        // Starts BindIdCardActivity. When the bind-close broadcast later arrives, onMessageReceive
        // calls goToPay(selectType) after 300 ms.
        Intent intent = new Intent();
        intent.setClass(baseActivity, BindIdCardActivity.class);
        baseActivity.startActivity(intent);

    }

    /**
     * 按支付类型发起支付
     *
     * @param type 1 支付宝, 2 微信, 3 币
     */
    private void goToPay(int type) {
        dismissLoading();
        switch (type) {
            case 1: {
                // Set before paying so the confirm dialog, the success dialog and getPayType for
                // analytics all see this channel.
                cur_pay_type = 1;

                checkPurchaseParams();
                //强制实名时只有本地已实名才直接支付
                if (ConfigManager.getInstance().getmGetIdCardInfoEty().getForcedVerified() == 3) {
                    //本地记录已经实名直接支付

                    if (!UserModel.getInstance().isNeedBindIdCardInfo()) {
                        // Under forcedVerified 3, Alipay starts only when isNeedBindIdCardInfo is
                        // false; with a binding still pending nothing happens here.
                        newPurchasePresenter.doPayByAlipay();
                        return;
                    }

                } else {

                    // For any forcedVerified value other than 3, Alipay starts without checking
                    // the local real-name state again.
                    newPurchasePresenter.doPayByAlipay();
                }
            }
            break;
            case 2: {
                cur_pay_type = 2;

                checkPurchaseParams();

                // Same gate as Alipay: under forcedVerified 3, WeChat pay starts only when no
                // real-name binding is pending, and otherwise it starts directly.
                if (ConfigManager.getInstance().getmGetIdCardInfoEty().getForcedVerified() == 3) {
                    //本地记录已经实名直接支付
                    if (!UserModel.getInstance().isNeedBindIdCardInfo()) {
                        newPurchasePresenter.doPayByWechat();
                        return;
                    }


                } else {

                    newPurchasePresenter.doPayByWechat();

                }


            }
            break;
            case 3: {
                cur_pay_type = 3;

                checkPurchaseParams();

                calculatePrice();

                ULogUtil.d(TAG, "isNeedBindIdCardInfo --- > "+UserModel.getInstance().isNeedBindIdCardInfo());
                ULogUtil.d(TAG, "getForcedVerified --- > "+ConfigManager.getInstance().getmGetIdCardInfoEty().getForcedVerified());
                //强制实名时只有本地已实名才直接支付
                if (ConfigManager.getInstance().getmGetIdCardInfoEty().getForcedVerified() == 3) {
                    //本地记录已经实名直接支付
                    if (!UserModel.getInstance().isNeedBindIdCardInfo()) {

                        // The coin balance from UserModel is a string parsed as a double. Example:
                        // price 25 against balance "20" shows the no-balance dialog, while against
                        // "30" it goes on to confirmation.
                        if (calculatePrice() > Double.parseDouble(UserModel.getInstance().getCoin())) {
                            showNoBalanceDialog();
                            return;
                        }
                        showConfirmDialog();

                    }
                } else {

                    // Outside forcedVerified 3 the same balance check runs without looking at the
                    // real-name state.
                    if (calculatePrice() > Double.parseDouble(UserModel.getInstance().getCoin())) {
                        showNoBalanceDialog();
                        return;
                    }

                    showConfirmDialog();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 计算实际需要支付的金额
     *
     * @return
     */
    private double calculatePrice() {
        // Returns 0 without a purchase, otherwise coins minus the default coupon's deduct_amount.
        // Example: 30 - 5 = 25, or 30 when there is no coupon.
        double price = 0;
        if (purchase != null) {
            return purchase.getCoins() - (defaultCoupon == null ? 0 : defaultCoupon.deduct_amount);
        }
        return price;
    }

    private void goToCouponSelectFragment() {
        PurchaseCouponListFragment couponSelectFragment = new PurchaseCouponListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data_for_select_coupon_cur_selected_coupon", defaultCoupon);
        // matchConditionCoupons is declared as an ArrayList, so the cast to Serializable holds for
        // the bundle.
        args.putSerializable("data_for_select_coupon_match_coupons", (Serializable) matchConditionCoupons);
        couponSelectFragment.setArguments(args);
        redirectFragment(couponSelectFragment);
    }

    @Override
    public Purchase getPurchase() {
        return purchase;
    }

    @Override
    public double getCoins() {
        return purchase.getCoins();
    }

    private void showConfirmDialog() {
        if(cur_pay_type!=3){
            return;
        }
        PurchaseConfirmDialogFragment dialogFragment = new PurchaseConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data_for_purchase_entity", purchase);
        if (cur_pay_type == 1 || cur_pay_type == 2) {
            args.putInt("data_for_purchase_confirm_type", 1);
        } else {
            args.putInt("data_for_purchase_confirm_type", 2);
        }
        args.putInt("data_for_purchase_confirm_type", 1);

        // The deduction is added only when defaultCoupon exists; after a deselect it is the
        // placeholder with amount 0.
        if (defaultCoupon != null) {
            args.putDouble("data_for_purchase_confirm_decut_amount", defaultCoupon.deduct_amount);
        }

        dialogFragment.setArguments(args);
        // Pressing confirm in this dialog runs listener.onConfirm, which dispatches the payment on
        // cur_pay_type.
        dialogFragment.setListener(listener);
        dialogFragment.show(getActivity().getFragmentManager(), "purchaseConfirm");
    }

    private void showSuccessDialog(String balance) {
        PurchaseSuccessDialogFragment dialogFragment = new PurchaseSuccessDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("data_for_purchase_entity", purchase);
        // Success type 1 covers Alipay and WeChat and 2 covers coin; the balance string is passed
        // on as received.
        if (cur_pay_type == 1 || cur_pay_type == 2) {
            args.putInt("data_for_purchase_success_type", 1);
        } else {
            args.putInt("data_for_purchase_success_type", 2);
        }
        args.putString("data_for_purchase_success_balance", balance);

        dialogFragment.setArguments(args);
        dialogFragment.setListener(successDialogListener);
        dialogFragment.show(baseActivity.getFragmentManager(), "purchaseSuccess");
    }

    @Override
    public void onPaySuccess(final String status, final String balance) {
        ULogUtil.d(TAG, "[onPaySuccess....]");
        super.onPaySuccess(status, balance);
        // The success dialog appears after 800 ms through a Handler on the calling thread's
        // looper. Analytics are sent immediately with the full coins amount, not the discounted
        // price.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSuccessDialog(balance);
            }
        }, 800);
		PluginDataUtils.getInstance().paySucc(getPayType(),(float)purchase.getCoins(),purchase.getProductName());
    }


	private String getPayType() {

		// Maps cur_pay_type to an analytics name; -1 or any unknown value falls back to "alipay".
		switch (cur_pay_type){
			case  1:{
				return "alipay";
			}
			case 2:{
				return "wechatpay";
			}
			case 3:{
				return "coinpay";
			}
		}
				return "alipay";
	}

	@Override
    public void onPayFailed() {
        super.onPayFailed();
        ULogUtil.d(TAG, "[onPayFailed]...");
		// Failure analytics use the same channel name and full coins amount as the success report.
		PluginDataUtils.getInstance().payFailed(getPayType(),(float)purchase.getCoins(),purchase.getProductName());
    }

    @Override
    public void onPayCancle() {
        super.onPayCancle();
        ULogUtil.d(TAG, "[onPayCancle....]");
    }

    @Override
    public String getCouponId() {
        // "0" is the id used when no coupon applies, the same as the placeholder set in
        // onMessageReceive.
        if (defaultCoupon != null) {
            return defaultCoupon.pay_coupon_id;
        } else {
            return "0";
        }
    }

    @Override
    public String[] listReceiveActions() {
        // The two broadcast actions handled in onMessageReceive: a coupon change and the close of
        // the real-name binding screen.
        return new String[]{"bc_for_purchase_update_coupon", "bc_for_pay_info_bind_close"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);

        if ("bc_for_purchase_update_coupon".equals(action)) {

            // A null extra means the coupon was deselected: the row shows 0 deducted, the price
            // returns to full coins, and defaultCoupon becomes a placeholder with id "0" and
            // amount 0 so getCouponId and calculatePrice still work.
            hasSelectCoupon = (CouponItemEntity) intent.getSerializableExtra("data_for_purchase_coupon_entity");

            saveCost_LL.setVisibility(matchConditionCoupons.size() > 0 ? View.VISIBLE : View.GONE);
            coupon_TV.setText(String.format("已优惠%s元", String.valueOf(hasSelectCoupon != null ? hasSelectCoupon.deduct_amount : 0)));
            price_TV.setText(String.valueOf(purchase.getCoins() - (hasSelectCoupon == null ? 0 : hasSelectCoupon.deduct_amount)));

            if (hasSelectCoupon == null) {
                defaultCoupon = new CouponItemEntity();
                defaultCoupon.pay_coupon_id = "0";
                defaultCoupon.deduct_amount = 0;
            } else {
                defaultCoupon = hasSelectCoupon;
            }
            refreshCoinsTips();

        } else if ("bc_for_pay_info_bind_close".equals(action)) {
            // After 300 ms, payment is retried with the last tapped channel; this goes straight to
            // goToPay and does not repeat checkIdCard.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToPay(selectType);
                }
            }, 300);

        }

    }

    private void refreshCoinsTips() {
        // Pushes the current payable amount into the coin channel view; it is called after each
        // change to the coupon or the user info.
        coin_PIV.setData(calculatePrice());
    }

    private void showNoBalanceDialog() {
        // The dialog's buttons call back into this fragment's onConfirm and onCancel, which is why
        // the fragment implements DialogGeneralButtonClickListener.
        QuickLoginTipsDialogFragment fragment = new QuickLoginTipsDialogFragment();
        fragment.setListener(this);
        fragment.show(baseActivity.getFragmentManager(), "quick_tips");
    }

    @Override
    public void onConfirm() {
        // Reached from the no-balance dialog; opens the pay-bill URL with the user's sid appended.
        GlobalUtil.openUrl(baseActivity,Config.getPaybill() + UserModel.getInstance().getSid());
    }

    @Override
    public void onCancel() {
        ULogUtil.d(TAG, "[onCancel] ....");
    }

    @Override
    public void onLoadUserInfoSuccess() {
        super.onLoadUserInfoSuccess();
        // Refreshes the coin tip once user info has loaded.
        refreshCoinsTips();
    }

    private void checkPurchaseParams() {
        if (getPurchase() == null) {
            GlobalUtil.shortToast("支付信息不合法~");
            return;
        }
    }

}
