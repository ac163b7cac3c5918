/*
 * Drives the app through text commands sent to a Host. Each test starts from a fresh launch, logs
 * in with a phone number and verification code, and opens the user center. It then taps views by
 * id and checks what a show command prints. Output lines pile up in host.out, and shown() returns
 * only the lines from its own show, so text from an earlier screen never satisfies an assertion.
 * Tests also check request fields through host.printed and the foreground activity through
 * host.top.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.FreshLaunch;
import standin.Host;

/** The user center's content from the start, after the game's login: gifts, messages, coupons, VIP, activities, KF. */
@RunWith(FreshLaunch.class)
public class GmCenterContentTest {
    private Host host;

    @Before
    public void logInAndOpenTheCenter() throws Exception {
        // The steps must run in this order: the code step needs the phone number typed earlier and
        // the code request already sent, and UserActivity is opened only after login, with an int
        // extra of 2.
        host = new Host();
        for (String step : new String[]{"wait 500", "js init {}", "js loginAccessToken {}",
                "type et_login_entrance_user_phone_gm 13900001111", "type et_login_entrance_user_password_gm secret123",
                "tap bt_get_Vcode", "code et_login_entrance_user_Vcode_gm 13900001111", "tap tv_login_and_register_btn_gm",
                "open UserActivity data_for_user_activity_view_type=int:2"}) {
            host.run(step);
        }
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The lines a show step prints now. */
    private String shown() throws Exception {
        // The output size is recorded before the show command, so only the lines that command adds
        // are returned.
        int from = host.out.size();
        host.run("show");
        List<String> lines;
        // The list is copied under host.out's lock because another thread may append to it, and a
        // subList view would fail if the list changed while it was being read.
        synchronized (host.out) {
            lines = new ArrayList<>(host.out.subList(from, host.out.size()));
        }
        return String.join("\n", lines);
    }

    @Test
    public void giftCodeIsClaimedOnceShownAgainListedUnderMyCodesAndAFailedClaimOpensItsScreen() throws Exception {
        host.run("tap ll_user_center_game_gift");
        host.run("tap bt_get_code_guaimao");
        // Captures the claimed code, which starts with GM1, so later screens can be checked for
        // the same code.
        Matcher code = Pattern.compile("tv_user_center_gift_detail_gift_code TextView \"(GM1\\w+)\"").matcher(shown());
        assertTrue(code.find());
        host.run("back");
        String list = shown();
        // After going back, the claimed gift's row shows the already-claimed button.
        assertTrue(list.contains("bt_got_code_guaimao Button \"已领取\""));
        // the claimed gift's row shows the same code again, without a new claim
        host.run("tap bt_got_code_guaimao");
        assertTrue(shown().contains("\"" + code.group(1) + "\""));
        host.run("back");
        host.run("tap bt_my_gift_gm");
        assertTrue(shown().contains("礼包码：" + code.group(1)));
        host.run("back");
        // the second gift left to claim costs more points than the account has
        host.run("tap bt_get_code_guaimao#2");
        // The #2 suffix selects the second view with that id; the request for gift 3 is printed
        // before the failure screen opens.
        assertTrue(host.printed("gift_id=3, action=gift.get_code"));
        assertEquals("com.game.sdk.reconstract.ui.NewGetGftFailedActivity", host.top().getClass().getName());
        host.run("tap rl_close_gm");
        assertEquals("com.game.sdk.reconstract.ui.UserActivity", host.top().getClass().getName());
    }

    @Test
    public void messageOpensFromTheListIsMarkedReadLosesItsRedDotAndEachKindOpensItsPage() throws Exception {
        host.run("tap ll_user_center_news");
        // Each of the four unread messages starts with a red dot; reading one of them leaves three
        // dots.
        assertEquals(4, count(shown(), "dv_user_center_message_item_new_message_tips"));
        host.run("tap rl_user_center_message_item_whole");
        assertTrue(host.printed("action=message.read, msg_id=1"));
        String page = shown();
        assertTrue(page.contains("fragment com.game.sdk.reconstract.ui.MessageDetailH5Fragment"));
        assertTrue(page.contains("wv_user_center_activity_content WebView \"http://www.game-portal.example/news?id=1&token="));
        host.run("back");
        String list = shown();
        assertEquals(3, count(list, "dv_user_center_message_item_new_message_tips"));
        // The welcome message, now read, comes before the first remaining dot, which shows that
        // its own row lost the dot.
        assertTrue(list.indexOf("欢迎来到游戏") < list.indexOf("dv_user_center_message_item_new_message_tips"));
        // a text message opens its own detail page
        host.run("tap rl_user_center_message_item_whole#2");
        assertTrue(host.printed("action=message.read, msg_id=2"));
        assertTrue(shown().contains("tv_user_center_message_detail_content_guaimao TextView \"本周四 06:00-08:00 停服维护"));
        // the others lead to their lists: the coupons, the VIP gifts
        host.run("back");
        host.run("tap rl_user_center_message_item_whole#3");
        assertTrue(shown().contains("fragment com.game.sdk.reconstract.ui.CouponListFragment"));
        host.run("back");
        host.run("tap rl_user_center_message_item_whole#4");
        // Opening the VIP gifts page requests the platform gift list.
        assertTrue(host.printed("action=gift.platform"));
        assertTrue(shown().contains("fragment com.game.sdk.reconstract.ui.VipGiftListFragment"));
    }

    @Test
    public void couponListShowsTheAccountsCouponsAndItsHelpTheUseRules() throws Exception {
        host.run("tap ll_user_center_coupon");
        String list = shown();
        assertTrue(list.contains("tv_adapter_item_coupon_item_name TextView \"满6减1\""));
        assertTrue(list.contains("tv_adapter_item_coupon_condition_tips TextView \"满6元使用\""));
        host.run("tap rl_coupon_list_help_guaimao");
        assertTrue(shown().contains("tv_coupon_list_use_rule_contents TextView \"1. 优惠券仅用于示例平台游戏使用"));
        host.run("tap rl_coupon_use_rule_return_guaimao");
        assertTrue(shown().contains("fragment com.game.sdk.reconstract.ui.CouponListFragment"));
    }

    @Test
    public void vipCenterShowsTheGrowthItsRightsPageAndVipServiceCopiesTheWeChatId() throws Exception {
        host.run("tap ll_user_center_vip");
        String center = shown();
        assertTrue(center.contains("activity com.game.sdk.reconstract.ui.NewVipCenterActivity"));
        assertTrue(center.contains("tv_vip_growth_progress_growth_count_guaimao TextView \"0/100\""));
        host.run("tap bt_vip_personal_rights");
        assertTrue(shown().contains("wv_vip_guaimao WebView \"http://m.gamesite.example/vip?level=0\""));
        host.run("open VipCustomerActivity");
        host.run("tap ll_user_center_vip_wechat");
        assertTrue(host.printed("cmp=com.tencent.mm/.ui.LauncherUI"));
        // The VIP service button copies the service id to the system clipboard and opens an
        // external messaging app's launcher.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample_service_01", clipboard.getText().toString());
    }

    @Test
    public void activityOpensItsDetailPageFromTheListAndCountsAsRead() throws Exception {
        host.run("tap ll_user_center_activity");
        String list = shown();
        assertTrue(list.contains("tv_user_center_activity_list_item_name TextView \"首充双倍\""));
        // Two activities are unread at first; opening the first one's detail page leaves one dot.
        assertEquals(2, count(list, "dv_user_center_activity_list_item_new_message_tips"));
        host.run("tap tv_user_center_activity_list_item_name");
        String detail = shown();
        assertTrue(detail.contains("tv_user_center_activity_detail_title TextView \"首充双倍\""));
        assertTrue(detail.contains("wv_user_center_activity_content WebView \"http://m.gamesite.example/activity/1\""));
        host.run("back");
        assertEquals(1, count(shown(), "dv_user_center_activity_list_item_new_message_tips"));
    }

    @Test
    public void kfPageOpensTheCustomerServiceSite() throws Exception {
        host.run("tap ll_user_center_call_kf");
        assertTrue(shown().contains("wv_kf_guaimao WebView \"https://m.support.example/kefu?type=v2\""));
        host.run("tap rl_new_kf_close");
        // Closing the KF page removes its WebView from the printed view tree.
        assertFalse(shown().contains("wv_kf_guaimao"));
    }

    private static int count(String text, String part) {
        int n = 0;
        // Restarts the search one character after each match, so overlapping matches count; for
        // example, "aa" in "aaa" counts 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
