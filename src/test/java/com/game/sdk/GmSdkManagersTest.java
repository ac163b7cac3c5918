/*
 * Calls the managers and presenters directly against a local StandInServer, without the scripted
 * Host. setUp starts the server before the application and sets a login callback that collects
 * each logged-in user; the anonymous fragment counts loginFail calls. Server replies come back on
 * the main looper, so await keeps idling it until a condition holds. One test stores users in the
 * file store without a server; the others check fast login, token login and the coupon choice.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.game.sdk.reconstract.listeners.CallbackManager;
import com.game.sdk.reconstract.listeners.LoginCallback;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.IPurchaseView;
import com.game.sdk.reconstract.presenter.NewPurchasePresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.ui.UserBaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The GM SDK's managers on the stand-in server: login, token login, saved users, the best coupon. */
@RunWith(FreshLaunch.class)
public class GmSdkManagersTest {
    private StandInServer server;
    /**
     * Filled by the login callback, one entry per successful login.
     */
    private final List<User> logins = new ArrayList<>();
    private int fails;
    /**
     * Presenters report a failed login to this view, which only counts it.
     */
    private final UserBaseFragment view = new UserBaseFragment() {
        @Override
        public void loginFail() {
            fails++;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        // the app starts after the server's setting, as in a launch
        org.robolectric.RuntimeEnvironment.getApplication();
        // Only successes are recorded; failures are checked through the view's count.
        CallbackManager.setLoginCallback(new LoginCallback() {
            @Override
            public void loginSuccess(User user) {
                logins.add(user);
            }

            @Override
            public void loginFail(String msg) {
            }

            @Override
            public void loginCancel(String msg) {
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and then sleeping 10 ms, about 5 seconds in
        // all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginSavesTheUserAndCallsBackAndItsTokenLogsInAgain() throws Exception {
        new LoginPresenter(view).fastLogin();
        await(() -> logins.size() == 1);
        User user = logins.get(0);
        assertTrue(UserModel.getInstance().isLogin());
        // A login stores the user as the last saved user.
        assertEquals(user.getUid(), FileUserInfoManager.getInstance().getLastUser().getUid());

        // The token from the first login logs the same uid in again.
        new LoginPresenter(view).loginByToken(user.getToken());
        await(() -> logins.size() == 2);
        assertEquals(user.getUid(), logins.get(1).getUid());

        // An unknown token reaches the view's loginFail and adds no user to the callback list.
        new LoginPresenter(view).loginByToken("no-such-token");
        await(() -> fails == 1);
        assertEquals(2, logins.size());
    }

    @Test
    public void savedUsersAreNewestFirstWithoutRepeats() {
        FileUserInfoManager users = FileUserInfoManager.getInstance();
        User a = new User(), b = new User();
        a.uid = "1";
        b.uid = "2";
        users.saveUser(a);
        users.saveUser(b);
        // Saving a again moves it to the front rather than adding a second entry.
        users.saveUser(a);
        assertEquals(2, users.getUserList().size());
        assertEquals("1", users.getLastUser().getUid());
        users.removeUser(a);
        assertEquals("2", users.getLastUser().getUid());
        users.removeUser(b);
        // With every user removed there is no last user.
        assertNull(users.getLastUser());
    }

    @Test
    public void thePayScreenPicksTheLargestCouponThePriceReaches() throws Exception {
        new LoginPresenter(view).fastLogin();
        await(() -> logins.size() == 1);
        final CouponItemEntity[] best = new CouponItemEntity[1];
        final List<CouponItemEntity> usable = new ArrayList<>();
        // A pay view for 30 coins that keeps the matching coupons and the one picked as best.
        new NewPurchasePresenter(new PayView(30) {
            @Override
            public void onLoadCouponListResult(List<CouponItemEntity> matchCoupons, CouponItemEntity bestCoupon) {
                usable.addAll(matchCoupons);
                best[0] = bestCoupon;
            }
        }).doLoadCouponList();
        await(() -> best[0] != null);
        assertEquals(2, usable.size());
        // Of the two coupons usable at 30, the best asks at least 30 and deducts 5.
        assertEquals(30.0, best[0].need_amount, 0);
        assertEquals(5.0, best[0].deduct_amount, 0);
    }

    /**
     * Fixed answers the presenter reads: a new Purchase, the given coins and coupon id "0";
     * callbacks do nothing unless a subclass overrides them.
     */
    abstract static class PayView implements IPurchaseView {
        private final double coins;

        PayView(double coins) {
            this.coins = coins;
        }

        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        public Purchase getPurchase() {
            return new Purchase();
        }

        public double getCoins() {
            return coins;
        }

        public String getCouponId() {
            return "0";
        }

        public void dismissLoading() {
        }

        public void onPaySuccess(String orderId, String balance) {
        }

        public void onPayFailed() {
        }

        public void onPayCancle() {
        }

        public void onLoadUserInfoSuccess() {
        }
    }
}
