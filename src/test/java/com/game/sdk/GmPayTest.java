/*
 * Pay tests, each starting from a fresh launch and a phone registration, then the game's pay call
 * for a 30-coin product. They check the PurchaseActivity widgets, the confirm, success and
 * short-balance dialogs, the requests the server logs, and the N2J pay answer sent back to the
 * game. Status 0 means unpaid and status 1 paid. Server settings (coins, forcedVerified) and
 * GmApi's paid flag decide how the server treats each order. JUnit builds a new instance for each
 * test, so the Host made in the constructor belongs to that test only.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.game.sdk.reconstract.ui.BindIdCardActivity;
import com.game.sdk.reconstract.ui.PurchaseActivity;
import com.garrolin.modo.gm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.FreshLaunch;
import standin.GmApi;
import standin.Host;

/** The game's pay from the program's start, after a login: the pay screen, its channels, coupons and gates. */
@RunWith(FreshLaunch.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GmPayTest {
    /**
     * The pay call for product 300钻石 priced at 30 coins, which most tests use.
     */
    private static final String PAY_30 = "js pay {\"data\":{\"productName\":\"300钻石\",\"coins\":30}}";
    private static final String UNPAID = "N2J {\"event\":\"pay\",\"data\":{\"status\":\"0\"}}";
    private static final String PAID = "N2J {\"event\":\"pay\",\"data\":{\"status\":\"1\"}}";
    private final Host host;

    public GmPayTest() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Registers a phone with the code the server sends, as stubs/login.script. */
    private void login() throws Exception {
        // Types a valid phone and password, asks for a code and fills in the one the server sent,
        // then submits the register form.
        host.run("wait 500", "js loginAccessToken {}", "type et_login_entrance_user_phone_gm 13900001111",
                "type et_login_entrance_user_password_gm secret123", "tap bt_get_Vcode",
                "code et_login_entrance_user_Vcode_gm 13900001111", "tap tv_login_and_register_btn_gm");
    }

    private GmApi.Account account() {
        // Each test registers a single account, so the first value in the map is that account.
        return ((GmApi) host.server.api("m.gamesdk.example")).accounts.values().iterator().next();
    }

    /**
     * Reads a TextView of the activity on top; the cast fails if the id is not a TextView there.
     */
    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private String dialogText(int id) {
        // Reads from the most recently created dialog, which must hold the id.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void payOpensThePayScreenWithTheProductThePriceLessTheBestCouponAndTheCoins() throws Exception {
        // The server reports a balance of 40 coins for the new account.
        host.run("server gm.coins 40");
        login();
        host.run(PAY_30);
        assertTrue(host.top() instanceof PurchaseActivity);
        assertEquals("300钻石", text(R.id.tv_pay_info_product_name_guaimao));
        // The price of 30 less the best coupon's deduction of 5 gives 25.0, and the save text
        // shows those 5.
        assertEquals("25.0", text(R.id.tv_pay_info_product_price_guaimao));
        assertEquals("已优惠5元", text(R.id.tv_pay_info_save_cost_guaimao));
        assertEquals("余额：40", ((TextView) host.top().findViewById(R.id.piv_pay_info_channel_item_coin_guaimao)
                .findViewById(R.id.tv_pay_info_channel_item_balance)).getText().toString());
    }

    @Test
    public void alipayAndWechatStayUnpaidAndLeavingTellsTheGameStatus0() throws Exception {
        login();
        // Without paid set the server leaves the order unpaid, so Alipay shows the fail toast and
        // WeChat sends nothing to the game either.
        host.run(PAY_30, "tap piv_pay_info_channel_item_alipay_guaimao");
        assertTrue(host.printed("action=pay.alipay"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        host.run("tap piv_pay_info_channel_item_wechat_guaimao");
        assertTrue(host.printed("action=pay.wechat"));
        assertEquals(0, host.count("N2J {\"event\":\"pay\""));
        host.run("back");
        // Only leaving the pay screen answers the game, with status 0, and only once.
        assertEquals(1, host.count(UNPAID));
    }

    @Test
    public void coinsPayAfterTheConfirmSpendTheBalanceAndTellTheGameStatus1() throws Exception {
        host.run("server gm.coins 40");
        login();
        ((GmApi) host.server.api("m.gamesdk.example")).paid = true;
        host.run(PAY_30, "tap piv_pay_info_channel_item_coin_guaimao");
        assertEquals("需支付：25.0元", dialogText(R.id.tv_purchase_confirm_dialog_price_tips));
        host.run("tap tv_purchase_confirm_dialog_confirm");
        assertTrue(host.printed(PAID));
        // The balance of 40 less the 25.0 paid leaves 15 on the server account.
        assertEquals(15, account().coins);
        // The success dialog shows after the wait, with the new balance.
        host.run("wait 1000");
        assertEquals("15", dialogText(R.id.tv_purchase_success_dialog_balance_guaimao));
        host.run("back");
        assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.PurchaseActivity"));
    }

    /**
     * No coins were set on the server, so the balance is too short for 25.0.
     */
    @Test
    public void tooFewCoinsBringTheShortBalanceDialogWhoseConfirmOpensTheRechargePageAndBackCancels() throws Exception {
        login();
        host.run(PAY_30, "tap piv_pay_info_channel_item_coin_guaimao");
        // The short-balance dialog is a fragment tagged quick_tips, and no coin payment was
        // requested.
        assertNotNull(host.top().getFragmentManager().findFragmentByTag("quick_tips"));
        assertFalse(host.printed("action=pay.coin"));
        host.run("tap tv_quick_login_dialog_confirm");
        // Its confirm opens the site's page with a VIEW intent.
        assertTrue(host.printed("act=android.intent.action.VIEW dat=https://m.gamesdk.example/"));
        host.run("back");
        assertEquals(1, host.count(UNPAID));
    }

    @Test
    public void aPickedCouponChangesTheAmountToPay() throws Exception {
        login();
        // Opens the coupon list, picks its first coupon and confirms.
        host.run(PAY_30, "tap ll_pay_info_save_cost_guaimao", "tap tv_adapter_item_coupon_item_name",
                "tap tv_coupon_select_list_confirm_guaimao");
        // The picked coupon deducts 1, so 30 becomes 29.0.
        assertEquals("29.0", text(R.id.tv_pay_info_product_price_guaimao));
        assertEquals("已优惠1元", text(R.id.tv_pay_info_save_cost_guaimao));
        host.run("tap piv_pay_info_channel_item_alipay_guaimao");
        // The order sends the full price 30.0 with the coupon id, made of the account uid and the
        // coupon's number.
        assertTrue(host.printed("coupon_id=" + account().uid + "-1, price=30.0, action=pay.alipay"));
    }

    @Test
    public void payBeforeALoginOrWithoutAnAmountIsAnsweredStatus0WithoutThePayScreen() throws Exception {
        // Before any login the pay call is answered with status 0 and opens nothing.
        host.run("wait 500", PAY_30);
        assertEquals(1, host.count(UNPAID));
        login();
        // A pay call without coins is also answered with status 0.
        host.run("js pay {\"data\":{\"productName\":\"300钻石\"}}");
        assertEquals(2, host.count(UNPAID));
        assertFalse(host.printed("START com.game.sdk.reconstract.ui.PurchaseActivity"));
    }

    @Test
    public void realNameGatingSendsThePlayerToTheIdFormAndPaysOnceBound() throws Exception {
        // The server requires a real name before pay.
        host.run("server gm.forcedVerified 2");
        login();
        host.run(PAY_30, "tap piv_pay_info_channel_item_alipay_guaimao");
        // Alipay does not start; the ID form opens first.
        assertTrue(host.top() instanceof BindIdCardActivity);
        assertFalse(host.printed("action=pay.alipay"));
        // After the ID is bound, leaving the form resumes the pay that was held.
        host.run("type et_bind_id_name_gm 张三", "type et_bind_id_gm 110101199001011237", "tap tv_bind_id_btn_gm",
                "back", "wait 500");
        assertTrue(host.printed("action=pay.alipay"));
    }

    @Test
    public void aGuestWhoPaidIsOfferedThePhoneBinding() throws Exception {
        ((GmApi) host.server.api("m.gamesdk.example")).paid = true;
        // A guest logs in by quick login, pays 6 coins out of a balance of 10, and closes the
        // success dialog.
        host.run("server gm.coins 10", "wait 500", "js loginAccessToken {}", "tap tv_back_to_phone_login",
                "tap ll_quick_login", "tap tv_to_login", "js pay {\"data\":{\"productName\":\"60钻石\",\"coins\":6}}",
                "tap piv_pay_info_channel_item_coin_guaimao", "tap tv_purchase_confirm_dialog_confirm", "wait 1000", "back");
        assertTrue(host.printed(PAID));
        // After that close the screen offers the phone binding; binding with the server's code
        // sets the phone and finishes the pay screen.
        host.run("type et_purchase_bind_phone_gm 13900002222", "tap cdb_purchase_bind_phone_verify_code_send_button",
                "code et_purchase_bind_phone_verify_code_gm 13900002222", "tap tv_purchase_bind_phone_confirm_button_gm");
        assertEquals("13900002222", account().phone);
        assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.PurchaseActivity"));
    }

    @Test
    public void anOrderTheTestSetsPaidReachesTheGameAsSuccess() throws Exception {
        // With paid set, even a WeChat order ends as success.
        login();
        ((GmApi) host.server.api("m.gamesdk.example")).paid = true;
        host.run(PAY_30, "tap piv_pay_info_channel_item_wechat_guaimao");
        assertEquals(1, host.count(PAID));
        // The game gets status 1 once and never status 0.
        assertEquals(0, host.count(UNPAID));
    }
}
