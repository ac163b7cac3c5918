package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the GM SDK API ({@code m.gamesdk.example/api/index.php}): every request is a form whose field
 * {@code action} names the call. Replies follow the SDK's BaseResult: {@code status}, {@code errorno},
 * {@code errortext}, and the call's own fields at the top level. State is in memory: accounts (phone, password,
 * username, guest accounts per device guid, QQ accounts), tokens, SMS codes (printed as {@code SMS to <phone>:
 * <code>} instead of sent), each account's coins, points, coupons, gift codes, messages, VIP growth and play time,
 * and orders. Payments (Alipay, WeChat, coins, promote points) answer unpaid; only a test sets {@link #paid}; a
 * paid coin or promote-point payment spends the account's balance ({@code gm.coins}: the coins a new account starts
 * with). Settings: {@code gm.version} = {@code new}|{@code force} offers an update, {@code gm.banner} = {@code on}
 * offers the start-up banner, {@code gm.forcedVerified} and
 * {@code gm.playTimeLimit} are the real-name rules, {@code gm.event_type}, {@code gm.event_title},
 * {@code gm.event_message} go into heartbeat replies, {@code gm.playSeconds} sets the time the account has played
 * (taken by its next heartbeat), {@code gm.loginTypes} lists the allowed login types,
 * {@code gm.tokens} = {@code expired} ends the sessions (tokens) issued so far.
 */
public class GmApi implements StandInServer.Api {
    /** Set by tests only: payments answer paid instead of unpaid. */
    public volatile boolean paid;
    /** Accounts by uid. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();

    private static final String[][] GIFTS = {
            {"1", "新手礼包", "金币x1000，体力x50", "0"},
            {"2", "进阶礼包", "金币x5000，钻石x20", "100"},
            {"3", "豪华礼包", "钻石x100，限定头像框", "500"}};
    private static final String[][] ACTIVITIES = {{"1", "首充双倍"}, {"2", "七日登录送好礼"}};
    private static final int[] VIP_GROWTH = {0, 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000};

    private final StandInServer server;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Integer> codesIssued = new HashMap<>();
    private final List<String> devices = new ArrayList<>();
    private final Random random = new Random();
    private int nextUid = 10001;
    private int nextOrder = 1;

    public static class Account {
        public String uid, username, phone = "", password, nickname, guid = "", qqToken, name, idNo;
        public boolean guest;
        public int coins, promoteCoins, points, growth, level;
        public long playSeconds;
        public String lastLoginType = "";
        public String roleName, serverId;
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        public final Map<String, String> giftCodes = new LinkedHashMap<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public int seenMessages, seenGifts;
    }

    public GmApi(StandInServer server) {
        this.server = server;
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Req req) {
        if (!"/api/index.php".equals(req.path)) {
            return null;
        }
        String action = req.p("action");
        Map<String, Object> r = ok();
        if ("expired".equals(server.settings.remove("gm.tokens"))) {
            tokens.clear();
        }
        Account me = tokens.containsKey(req.p("token")) ? accounts.get(tokens.get(req.p("token"))) : null;
        switch (action) {
            case "system.activate":
                Matcher imei = Pattern.compile("\"imei\":\"([^\"]*)\"").matcher(req.p("device_info"));
                if (imei.find() && !devices.contains(imei.group(1))) {
                    devices.add(imei.group(1));
                }
                break;
            case "system.ad_setting":
            case "log.page":
            case "log.click":
            case "log.banner":
                break;
            case "system.local_config":
                r.put("forcedVerified", Integer.parseInt(server.setting("gm.forcedVerified", "0")));
                r.put("playTimeLimit", Integer.parseInt(server.setting("gm.playTimeLimit", "1")));
                r.put("free_times", 3);
                break;
            case "system.login_config":
                r.put("login_type", server.setting("gm.loginTypes", "captcha,login,fastlogin"));
                break;
            case "system.check_version": {
                String version = server.setting("gm.version", "");
                r.put("hasNewVersion", !version.isEmpty());
                r.put("forceUpdate", "force".equals(version));
                r.put("downloadUrl", server.url() + "/cdn.example/app/update.apk");
                r.put("qq_login_type", "0");
                r.put("pay_type", "0");
                break;
            }
            case "system.banner": {
                List<Object> banners = new ArrayList<>();
                for (String id : new String[]{"1", "2"}) {
                    String image = server.url() + "/cdn.example/banner/" + id;
                    banners.add(map("banner_id", id, "banner_h", image + "_land.png", "banner_w", image + ".png",
                            "link_url", "http://m.gamesite.example/activity/" + id, "frequency", "1",
                            "is_closed", false));
                }
                r.put("hasBanner", !server.setting("gm.banner", "").isEmpty());
                r.put("bannerlist", banners);
                break;
            }
            case "system.customer_info":
                r.putAll(map("qq_number", "800000001", "qq_group_number", "300000001", "qq_group_key", "gmgroupkey",
                        "work_time", "09:00-21:00"));
                break;
            case "system.heartbeat":
                if (me != null) {
                    String played = server.settings.remove("gm.playSeconds");
                    if (played != null) {
                        me.playSeconds = parseInt(played);
                    }
                    if ("1".equals(req.p("is_front"))) {
                        me.playSeconds += parseInt(req.p("interval"));
                    }
                    r.put("active_time", String.valueOf(me.playSeconds));
                }
                // "0": no event (the app reads the play time only when a heartbeat reply has an event type)
                r.put("event_type", server.setting("gm.event_type", "0"));
                if (!server.setting("gm.event_type", "").isEmpty()) {
                    r.put("event_data_title", server.setting("gm.event_title", ""));
                    r.put("event_data_message", server.setting("gm.event_message", ""));
                }
                break;
            case "system.update_role":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                if ("3".equals(req.p("status"))) {
                    me.level = parseInt(req.p("game_level"));
                    me.roleName = req.p("role_name");
                    me.serverId = req.p("server_id");
                }
                break;
            case "user.check_device":
                r.put("hasRegistered", devices.contains(req.p("imei")));
                r.put("regType", 0);
                break;
            case "user.check_guid": {
                Account a = byGuid(req.p("guid"));
                r.put("hasRegistered", a != null);
                r.put("regType", a != null && a.password != null ? 4 : 1);
                break;
            }
            case "user.check_phone":
                r.put("hasRegistered", byPhone(req.p("phone")) != null);
                r.put("regType", 0);
                break;
            case "user.login_type": {
                Account a = byGuid(req.p("guid"));
                if (a == null) {
                    return fail("该设备没有账号");
                }
                r.put("login_type", a.lastLoginType);
                r.put("mobile", a.phone);
                break;
            }
            case "user.login": {
                Account a = byPhone(req.p("username"));
                for (Account each : accounts.values()) {
                    if (a == null && req.p("username").equals(each.username)) {
                        a = each;
                    }
                }
                if (a == null || a.password == null || !a.password.equals(req.p("password"))) {
                    return fail("账号或密码错误");
                }
                return login(a, "login");
            }
            case "user.token_login":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                r.putAll(user(me, req.p("token")));
                break;
            case "user.code_login": {
                String error = useCode(req.p("phone"), req.p("code"), "login");
                if (error != null) {
                    return fail(error);
                }
                Account a = byPhone(req.p("phone"));
                if (a == null) {
                    a = newAccount(false);
                    a.phone = req.p("phone");
                    a.username = a.phone;
                }
                return login(a, "captcha");
            }
            case "user.fast_login": {
                Account a;
                if (!req.p("uid").isEmpty()) {
                    a = accounts.get(req.p("uid"));
                    if (a == null || !a.guest) {
                        return fail("游客账号不存在");
                    }
                } else {
                    a = null;
                    for (Account each : accounts.values()) {
                        if (each.guest && !req.p("guid").isEmpty() && req.p("guid").equals(each.guid)) {
                            a = each;
                        }
                    }
                    if (a == null) {
                        a = newAccount(true);
                        a.guid = req.p("guid");
                    }
                }
                return login(a, "fastlogin");
            }
            case "user.guid_login": {
                Account a = null;
                for (Account each : accounts.values()) {
                    if (!each.guest && !req.p("guid").isEmpty() && req.p("guid").equals(each.guid)
                            && (req.p("phone").isEmpty() || req.p("phone").equals(each.phone))) {
                        a = each;
                    }
                }
                if (a == null) {
                    return fail("该设备未注册");
                }
                return login(a, "onekey_new");
            }
            case "user.sms_login": {
                Account a = byPhone(req.p("phone"));
                if (a == null || a.password == null || !a.password.equals(req.p("password"))) {
                    return fail("短信注册未完成，请稍后再试");
                }
                return login(a, "onekey");
            }
            case "user.qq_login": {
                if (req.p("qq_token").isEmpty()) {
                    return fail("QQ授权失败");
                }
                Account a = null;
                for (Account each : accounts.values()) {
                    if (req.p("qq_token").equals(each.qqToken)) {
                        a = each;
                    }
                }
                if (a == null) {
                    a = newAccount(false);
                    a.qqToken = req.p("qq_token");
                    a.nickname = "QQ用户" + a.uid;
                }
                return login(a, "third_party_qq");
            }
            case "user.send_code": {
                String phone = req.p("phone");
                String type = req.p("type");
                if (!phone.matches("1\\d{10}")) {
                    return fail("请输入正确的手机号");
                }
                Account owner = byPhone(phone);
                if ("register".equals(type) && owner != null) {
                    return fail("该手机号已注册");
                }
                if ("forget".equals(type) && owner == null) {
                    return fail("该手机号未注册");
                }
                if ("bind".equals(type) || "change_bind".equals(type) || "idcard".equals(type)) {
                    if (me == null) {
                        return fail("登录已失效，请重新登录");
                    }
                    if (owner != null && owner != me) {
                        return fail("该手机号已绑定其他账号");
                    }
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, new String[]{code, type});
                server.out.println("SMS to " + phone + ": " + code);
                r.put("firstNum", code.substring(0, 1));
                break;
            }
            case "user.register": {
                if (byPhone(req.p("phone")) != null) {
                    return fail("该手机号已注册");
                }
                String error = checkPassword(req.p("password"));
                if (error == null) {
                    error = useCode(req.p("phone"), req.p("code"), "register");
                }
                if (error != null) {
                    return fail(error);
                }
                Account a = newAccount(false);
                a.phone = req.p("phone");
                a.username = a.phone;
                a.password = req.p("password");
                return login(a, "captcha");
            }
            case "user.reset_password": {
                Account a = byPhone(req.p("phone"));
                String error = a == null ? "该手机号未注册" : checkPassword(req.p("password"));
                if (error == null) {
                    error = useCode(req.p("phone"), req.p("code"), "forget");
                }
                if (error != null) {
                    return fail(error);
                }
                a.password = req.p("password");
                break;
            }
            case "user.bind_phone": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                // the pay screen's binding sends no password: the account keeps its own
                String error = byPhone(req.p("phone")) != null ? "该手机号已绑定其他账号"
                        : req.p("password").isEmpty() ? null : checkPassword(req.p("password"));
                if (error == null) {
                    error = useCode(req.p("phone"), req.p("code"), "bind");
                }
                if (error != null) {
                    return fail(error);
                }
                me.phone = req.p("phone");
                me.username = me.phone;
                if (!req.p("password").isEmpty()) {
                    me.password = req.p("password");
                }
                me.guest = false;
                break;
            }
            case "user.change_bind_check":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                if (!codeMatches(me.phone, req.p("code"), "change_bind")) {
                    return fail("验证码错误");
                }
                break;
            case "user.change_bind": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                String phone = req.p("phone");
                if (!codeMatches(me.phone, req.p("old_code"), "change_bind") || !codeMatches(phone, req.p("code"), "change_bind")) {
                    return fail("验证码错误");
                }
                codes.remove(me.phone);
                codes.remove(phone);
                me.phone = phone;
                me.username = phone;
                break;
            }
            case "user.realname_info": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                r.put("realname", me.idNo != null);
                r.put("age", String.valueOf(me.idNo == null ? 0 : age(me.idNo)));
                r.put("forcedVerified", Integer.parseInt(server.setting("gm.forcedVerified", "0")));
                break;
            }
            case "user.bind_idcard": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                String idNo = req.p("id_no").toUpperCase();
                if (req.p("name").isEmpty() || !idNo.matches("\\d{17}[\\dX]") || age(idNo) < 0) {
                    return fail("姓名或身份证号不正确");
                }
                if (!req.p("phone").isEmpty()) {
                    String error = useCode(req.p("phone"), req.p("code"), "idcard");
                    if (error != null) {
                        return fail(error);
                    }
                    me.phone = req.p("phone");
                }
                me.name = req.p("name");
                me.idNo = idNo;
                break;
            }
            case "user.info":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                r.putAll(user(me, req.p("token")));
                break;
            case "user.update_level":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                me.level = parseInt(req.p("level"));
                break;
            case "user.new_status": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                r.put("count", map("gifts", Math.max(0, GIFTS.length - me.seenGifts),
                        "news", Math.max(0, me.messages.size() - me.seenMessages), "activity", ACTIVITIES.length));
                break;
            }
            case "user.tips": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                boolean unread = false;
                for (Map<String, Object> m : me.messages) {
                    unread |= !Boolean.TRUE.equals(m.get("read"));
                }
                r.put("has_new_msg", unread);
                r.put("vip_level", vipLevel(me));
                break;
            }
            case "gift.list": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                List<Object> list = new ArrayList<>();
                for (String[] g : GIFTS) {
                    int issued = codesIssued.containsKey(g[0]) ? codesIssued.get(g[0]) : 0;
                    list.add(map("gift_id", g[0], "gift_name", g[1], "gift_content", g[2], "gift_use_type", "1",
                            "game_icon", server.url() + "/cdn.example/icon.png", "coupon_sn", me.giftCodes.get(g[0]),
                            "geted", me.giftCodes.containsKey(g[0]), "gift_active_per", Math.max(0, 100 - issued),
                            "user_point", Integer.parseInt(g[3]), "gift_end_time", endDate()));
                }
                r.put("list", list);
                break;
            }
            case "gift.get_code": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                String[] gift = null;
                for (String[] g : GIFTS) {
                    if (g[0].equals(req.p("gift_id"))) {
                        gift = g;
                    }
                }
                if (gift == null) {
                    return fail("礼包不存在");
                }
                if (!me.giftCodes.containsKey(gift[0])) {
                    int cost = Integer.parseInt(gift[3]);
                    if (me.points < cost) {
                        return fail("积分不足");
                    }
                    me.points -= cost;
                    me.giftCodes.put(gift[0], "GM" + gift[0] + Integer.toHexString(random.nextInt()).toUpperCase());
                    codesIssued.put(gift[0], (codesIssued.containsKey(gift[0]) ? codesIssued.get(gift[0]) : 0) + 1);
                }
                r.put("coupon_sn", me.giftCodes.get(gift[0]));
                break;
            }
            case "gift.my_codes": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                List<Object> result = new ArrayList<>();
                for (Map.Entry<String, String> code : me.giftCodes.entrySet()) {
                    result.add(map("gift_name", GIFTS[Integer.parseInt(code.getKey()) - 1][1], "coupon_sn", code.getValue(),
                            "gift_end_time", String.valueOf(endTime().getTime() / 1000)));
                }
                r.put("result", result);
                break;
            }
            case "gift.list_seen":
                if (me != null) {
                    me.seenGifts = GIFTS.length;
                }
                break;
            case "gift.platform": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                List<Object> vipGifts = new ArrayList<>();
                if (vipLevel(me) >= 1) {
                    vipGifts.add(map("gift_id", "vip-week", "gift_name", "VIP周礼包", "gift_end_time", endDate(), "geted", false));
                }
                r.put("coupon_list", me.coupons);
                r.put("gift_list", vipGifts);
                break;
            }
            case "activity.list": {
                List<Object> list = new ArrayList<>();
                for (String[] a : ACTIVITIES) {
                    list.add(map("id", a[0], "title", a[1], "more_url", "http://m.gamesite.example/activity/" + a[0]));
                }
                r.put("list", list);
                break;
            }
            case "message.list": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                List<Object> result = new ArrayList<>();
                for (Map<String, Object> m : me.messages) {
                    result.add(map("article_id", m.get("article_id"), "msg_id", m.get("article_id"), "title", m.get("title"),
                            "link", m.get("link"), "content", m.get("content"), "type", m.get("type"),
                            "is_read", Boolean.TRUE.equals(m.get("read"))));
                }
                r.put("result", result);
                break;
            }
            case "message.read":
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                for (Map<String, Object> m : me.messages) {
                    if (m.get("article_id").equals(req.p("msg_id"))) {
                        m.put("read", true);
                    }
                }
                break;
            case "message.list_seen":
                if (me != null) {
                    me.seenMessages = me.messages.size();
                }
                break;
            case "vip.info": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                int level = vipLevel(me);
                r.putAll(map("vip_level", String.valueOf(level), "growth", String.valueOf(me.growth),
                        "vip_growth", String.valueOf(VIP_GROWTH[level]),
                        "next_vip_growth", VIP_GROWTH[Math.min(level + 1, VIP_GROWTH.length - 1)],
                        "vip_rightsUrl", "http://m.gamesite.example/vip?level=" + level,
                        "vip_activity_count", level >= 1 ? "1" : "0", "wait_to_get_week_vip_gift", level >= 1 ? "1" : "0",
                        "wait_to_get_upgrade_vip_gift", String.valueOf(Math.max(0, level - 1))));
                break;
            }
            case "coupon.list": {
                if (me == null) {
                    return fail("登录已失效，请重新登录");
                }
                r.put("list", me.coupons);
                r.put("wait_to_get_coupon", "0");
                break;
            }
            case "pay.coin":
            case "pay.promote":
            case "pay.alipay":
            case "pay.wechat":
                return pay(action, me, req);
            default:
                return fail("unknown action: " + action);
        }
        return reply(r);
    }

    /** An order at the price less the coupon; billing stays unpaid unless a test set {@link #paid}. */
    private StandInServer.Reply pay(String action, Account me, StandInServer.Req req) {
        if (me == null) {
            return fail("登录已失效，请重新登录");
        }
        double price;
        try {
            price = Double.parseDouble(req.p("price"));
        } catch (NumberFormatException e) {
            return fail("金额错误");
        }
        Map<String, Object> coupon = null;
        if (!req.p("coupon_id").isEmpty() && !"0".equals(req.p("coupon_id"))) {
            for (Map<String, Object> c : me.coupons) {
                if (c.get("pay_coupon_id").equals(req.p("coupon_id"))) {
                    coupon = c;
                }
            }
            if (coupon == null || (Integer) coupon.get("need_amount") > price) {
                return fail("优惠券不可用");
            }
        }
        int amount = (int) Math.ceil(Math.max(0, price - (coupon == null ? 0 : (Integer) coupon.get("deduct_amount"))));
        String payType = action.substring("pay.".length());
        String orderId = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextOrder++);
        Map<String, Object> order = map("order_id", orderId, "uid", me.uid, "pay_type", payType, "amount", amount,
                "product_name", req.p("product_name"), "game_order_id", req.p("game_order_id"), "trade_status", "unpaid");
        orders.put(orderId, order);
        Map<String, Object> channel = map("pay_type", payType, "trade_status", "unpaid");
        if (!paid) {
            Map<String, Object> r = error("unpaid");
            r.put("order_id", orderId);
            r.put("channel_order_info", channel);
            return reply(r);
        }
        if ("coin".equals(payType) && me.coins < amount) {
            return fail("猫币余额不足");
        }
        if ("promote".equals(payType) && me.promoteCoins < amount) {
            return fail("积分余额不足");
        }
        Map<String, Object> r = ok();
        r.put("order_id", orderId);
        if ("coin".equals(payType)) {
            me.coins -= amount;
            r.put("coins", String.valueOf(me.coins));
        } else if ("promote".equals(payType)) {
            me.promoteCoins -= amount;
            r.put("promote_coins", String.valueOf(me.promoteCoins));
        }
        me.coupons.remove(coupon);
        me.growth += amount * 10;
        order.put("trade_status", "paid");
        channel.put("trade_status", "paid");
        r.put("channel_order_info", channel);
        return reply(r);
    }

    private Account newAccount(boolean guest) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.guest = guest;
        a.nickname = (guest ? "GM_" : "yx_") + a.uid;
        a.username = a.nickname;
        a.points = 100;
        a.coins = parseInt(server.setting("gm.coins", "0"));
        int[][] coupons = {{6, 1}, {30, 5}, {98, 15}};
        for (int i = 0; i < coupons.length; i++) {
            a.coupons.add(map("pay_coupon_id", a.uid + "-" + (i + 1), "pay_coupon_name", "满" + coupons[i][0] + "减" + coupons[i][1],
                    "need_amount", coupons[i][0], "deduct_amount", coupons[i][1], "end_time", endDate(),
                    "is_expiring", false, "has_get", true));
        }
        a.messages.add(map("article_id", "1", "title", "欢迎来到游戏", "link", "http://www.game-portal.example/news?id=1",
                "read", false));
        a.messages.add(map("article_id", "2", "title", "维护公告", "content", "本周四 06:00-08:00 停服维护，请提前下线。",
                "read", false));
        a.messages.add(map("article_id", "3", "title", "优惠券到账", "content", "3张优惠券已放入您的账户。", "type", "coupon",
                "read", false));
        a.messages.add(map("article_id", "4", "title", "VIP礼包", "content", "达到VIP1即可每周领取VIP周礼包。", "type", "vip_gift",
                "read", false));
        accounts.put(a.uid, a);
        return a;
    }

    /** A new token for the account, and the account as the reply. */
    private StandInServer.Reply login(Account a, String type) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, a.uid);
        a.lastLoginType = type;
        Map<String, Object> r = ok();
        r.putAll(user(a, token));
        return reply(r);
    }

    private Map<String, Object> user(Account a, String token) {
        return map("uid", a.uid, "token", token, "nickname", a.nickname, "phone", a.phone, "avatar", "",
                "name", a.name, "idNo", a.idNo, "needBindIdCardInfo", a.idNo == null,
                "coins", String.valueOf(a.coins), "promote_coins", String.valueOf(a.promoteCoins),
                "user_point", String.valueOf(a.points), "pay_coupon_count_all", String.valueOf(a.coupons.size()));
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!phone.isEmpty() && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    private Account byGuid(String guid) {
        for (Account a : accounts.values()) {
            if (!guid.isEmpty() && guid.equals(a.guid)) {
                return a;
            }
        }
        return null;
    }

    private boolean codeMatches(String phone, String code, String type) {
        String[] sent = codes.get(phone);
        return sent != null && sent[0].equals(code) && sent[1].equals(type);
    }

    /** Null when the code sent to phone for type matches (it is then used up), else the reason. */
    private String useCode(String phone, String code, String type) {
        if (!codeMatches(phone, code, type)) {
            return "验证码错误";
        }
        codes.remove(phone);
        return null;
    }

    private static String checkPassword(String password) {
        return password.matches("\\w{6,20}") ? null : "密码为6-20位字母、数字或下划线";
    }

    /** Age from the ID number's birth date, -1 when it is no date. */
    private static int age(String idNo) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            Calendar birth = Calendar.getInstance();
            birth.setTime(format.parse(idNo.substring(6, 14)));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        } catch (Exception e) {
            return -1;
        }
    }

    private static int vipLevel(Account a) {
        int level = 0;
        while (level + 1 < VIP_GROWTH.length && a.growth >= VIP_GROWTH[level + 1]) {
            level++;
        }
        return level;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Codes and coupons last 30 days. */
    private static Date endTime() {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, 30);
        return end.getTime();
    }

    private static String endDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(endTime());
    }

    private static Map<String, Object> ok() {
        return map("status", true, "errorno", 0, "errortext", "");
    }

    private static Map<String, Object> error(String text) {
        return map("status", false, "errorno", 1, "errortext", text);
    }

    private static StandInServer.Reply fail(String text) {
        return reply(error(text));
    }

    private static StandInServer.Reply reply(Map<String, Object> r) {
        StringBuilder json = new StringBuilder();
        write(json, r);
        return StandInServer.Reply.json(json.toString());
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** JSON of maps, lists, strings, numbers, booleans and null. */
    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(sep);
                write(out, String.valueOf(e.getKey()));
                out.append(':');
                write(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object each : (List<?>) value) {
                out.append(sep);
                write(out, each);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }
}
