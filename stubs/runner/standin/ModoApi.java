/*
 * Routes each request by its path through one synchronized handle method, so the three hosts share
 * a single set of state under one lock. Every login or registration path ends in login(), which
 * issues a new random 32-hex-character token and maps it to the account; later calls such as name
 * auth, token verify, device add, role add, pay and user center find the caller through that token
 * and answer status 10 when it is unknown. A phone login or password change needs an earlier
 * smscode/send: its code is removed only when it matches, so a wrong guess leaves it usable.
 * Username register and login first check the device limit through deviceAllows and then record
 * the account on that device through useDevice. Passwords arrive Base64-encoded, and text that is
 * not valid Base64 decodes to null, which then fails the length check or the password comparison.
 * Replies go through reply and fail into ordered maps that Gson turns into JSON.
 */
package standin;

import com.google.gson.Gson;
import com.lorriria.sdk.bean.ResponseCode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in of the Modo platform API (the Modo SDK's ModoLoginService) on {@code official.platform.example}, its test
 * host {@code dev.platform.example} and {@code init-host.example}. Every call is a POST with its values in the query
 * string; replies are {@code {"status":int,"msg":..,"data":..}} with the SDK's status codes (0 success, 10 not logged
 * in, 3xxx register, 4xxx login, 5xxx SMS, 6xxx real name, 8xxx pay), except {@code /game/config/query}, which answers
 * the config itself. State is in memory: accounts (username, password, phone, third-party ids, real name), tokens,
 * SMS codes (printed as {@code SMS to <phone>: <code>} instead of sent), the accounts used on each device, devices,
 * device tokens, roles and pay orders. The pay page records the order unpaid and its "close" reports it unpaid.
 * Settings: {@code modo.<config field>} (isNeedNameAuth, isShowCustomer, isShowUser, isShowApp, loginType, tipsKey,
 * customerUrl, versionNum, versionInfo, apkUrl, isForceUpdate, isAllowPay) change the config;
 * {@code modo.deviceLimit} is the number of accounts a device may register or log in (5).
 */
public class ModoApi implements StandInServer.Api {
    static final String[] HOSTS = {"official.platform.example", "dev.platform.example", "init-host.example"};

    public static class Account {
        public String userId, username, password, phone, nickName, loginType, openId, cardName, cardNo, guestDevice;
        public String deviceToken;
    }

    /** Accounts by user id. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<String> roles = new ArrayList<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final StandInServer server;
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Set<String>> deviceAccounts = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private int nextId = 100001;

    ModoApi(StandInServer server) {
        this.server = server;
    }

    /** One instance answers all the Modo hosts. */
    static void addTo(StandInServer server) {
        ModoApi api = new ModoApi(server);
        for (String host : HOSTS) {
            server.register(host, api);
        }
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Req req) {
        String path = req.path.startsWith("/") ? req.path : "/" + req.path;
        Account me = tokens.get(req.p("token"));
        switch (path) {
            case "/game/config/query":
                return req.p("appId").isEmpty() ? StandInServer.Reply.status(400) : json(config());
            case "/common/smscode/send": {
                String phone = req.p("phone");
                if (!phone.matches("1[3-9]\\d{9}")) {
                    return fail(5003);
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, code);
                server.out.println("SMS to " + phone + ": " + code);
                return reply(0, ResponseCode.getName(5000), null);
            }
            case "/user/login/phone": {
                int error = useCode(req.p("phone"), req.p("code"));
                if (error != 0) {
                    return fail(error);
                }
                Account a = find("phone", req.p("phone"));
                if (a == null) {
                    a = newAccount(req.p("phone"), null, "手机用户" + req.p("phone").substring(7));
                    a.phone = req.p("phone");
                }
                return login(a, "phone", null);
            }
            case "/user/password/change": {
                int error = useCode(req.p("phone"), req.p("code"));
                Account a = find("phone", req.p("phone"));
                String password = decode(req.p("newPassword"));
                if (error == 0 && a == null) {
                    error = 4003;
                } else if (error == 0 && !validPassword(password)) {
                    error = 3002;
                }
                if (error != 0) {
                    return fail(error);
                }
                a.password = password;
                return login(a, "modo", null);
            }
            case "/user/register/username/limitByDevice": {
                String username = req.p("username"), password = decode(req.p("password"));
                if (!username.matches("\\w{6,20}") || !validPassword(password)) {
                    return fail(3002);
                }
                if (find("username", username) != null) {
                    return fail(3003);
                }
                if (!deviceAllows(req.p("deviceId"), null)) {
                    return fail(3004);
                }
                Account a = newAccount(username, password, username);
                return login(useDevice(req.p("deviceId"), a), "modo", null);
            }
            case "/user/login/username/limitByDevice": {
                Account a = find("username", req.p("username"));
                if (a == null || a.password == null || !a.password.equals(decode(req.p("password")))) {
                    return fail(4002);
                }
                if (!deviceAllows(req.p("deviceId"), a)) {
                    return fail(4005);
                }
                return login(useDevice(req.p("deviceId"), a), "modo", null);
            }
            case "/user/register/anonymous": {
                String device = req.p("deviceId");
                Account a = device.isEmpty() ? null : find("guestDevice", device);
                if (a != null) {
                    return login(a, "anonymous", null);
                }
                String id = String.valueOf(nextId);
                a = newAccount("modo" + id, UUID.randomUUID().toString().substring(0, 8), "游客" + id);
                a.guestDevice = device.isEmpty() ? null : device;
                // a new guest account shows its password once
                return login(useDevice(device, a), "anonymous", a.password);
            }
            case "/user/login/wechat":
            case "/user/login/facebook":
            case "/user/login/google": {
                String type = path.substring("/user/login/".length());
                String openid = type.equals("google") ? req.p("id") : req.p("openid");
                if (openid.isEmpty()) {
                    return fail(4001);
                }
                Account a = find("openId", type + ":" + openid);
                if (a == null) {
                    String name = type.equals("google") ? req.p("nickName") : req.p("nickname");
                    a = newAccount(null, null, name.isEmpty() ? type + nextId : name);
                    a.openId = type + ":" + openid;
                }
                return login(a, type, null);
            }
            case "/user/name/auth": {
                if (me == null) {
                    return fail(10);
                }
                if (me.cardNo != null) {
                    return fail(6003);
                }
                if (req.p("cardName").trim().isEmpty()) {
                    return fail(6001);
                }
                String cardNo = req.p("cardNo").toUpperCase();
                if (!cardNo.matches("\\d{17}[\\dX]")) {
                    return fail(6004);
                }
                if (!idChecksumOk(cardNo)) {
                    return fail(6006);
                }
                me.cardName = req.p("cardName").trim();
                me.cardNo = cardNo;
                return reply(0, ResponseCode.getName(6000), null);
            }
            case "/user/token/verify":
                return me == null ? fail(10) : reply(0, "SUCCESS", user(me, req.p("token"), null));
            case "/device/active":
                if (req.p("deviceId").isEmpty()) {
                    return fail(1);
                }
                devices.add(req.p("deviceId"));
                return reply(0, "SUCCESS", null);
            case "/device/add":
                if (me == null) {
                    return fail(10);
                }
                devices.add(req.p("deviceId"));
                useDevice(req.p("deviceId"), me);
                if (!req.p("deviceToken").isEmpty()) {
                    me.deviceToken = req.p("deviceToken");
                }
                return reply(0, "SUCCESS", null);
            case "/device/addUserDeviceToken":
                if (me == null) {
                    return fail(10);
                }
                me.deviceToken = req.p("deviceToken");
                return reply(0, "SUCCESS", null);
            case "/role/add":
                if (me == null) {
                    return fail(10);
                }
                roles.add(me.userId + ":" + req.p("roleId") + "@" + req.p("roleTime"));
                return reply(0, "SUCCESS", null);
            case "/order/success/google":
                // no purchase is ever confirmed here
                return fail(8002);
            case "/pay/init":
                return payPage(req, me);
            case "/usercenter/to/page":
                return userCenterPage(me);
            default:
                return null;
        }
    }

    private Map<String, Object> config() {
        Map<String, Object> c = new LinkedHashMap<>();
        String[][] fields = {{"isNeedNameAuth", "1"}, {"isAllowPay", "1"}, {"isShowCustomer", "1"}, {"isShowUser", "1"},
                {"isShowApp", "0"}, {"loginType", "[]"}, {"customerUrl", "https://support-chat.example/"},
                {"versionNum", "1.0.2"}, {"versionInfo", ""}, {"apkUrl", ""}, {"isForceUpdate", "0"}, {"tipsKey", "1"}};
        for (String[] f : fields) {
            c.put(f[0], server.setting("modo." + f[0], f[1]));
        }
        List<Object> tips = new ArrayList<>();
        tips.add(map("tipsTime", 60, "tipsDesc", "您已累计游戏1小时，请注意休息"));
        tips.add(map("tipsTime", 120, "tipsDesc", "您已累计游戏2小时，请合理安排游戏时间"));
        c.put("tips", tips);
        return c;
    }

    private StandInServer.Reply payPage(StandInServer.Req req, Account me) {
        if (me == null) {
            return html("<p>" + ResponseCode.getName(10) + "</p>");
        }
        Map<String, Object> order = map("orderId", "M" + (orders.size() + 1), "cpOrderId", req.p("cpOrderId"),
                "orderName", req.p("orderName"), "orderAmount", req.p("orderAmount"), "orderStatus", "0",
                "payType", "", "userId", me.userId);
        orders.put((String) order.get("orderId"), order);
        String result = gson.toJson(map("orderId", order.get("orderId"), "orderName", req.p("orderName"),
                "orderAmount", req.p("orderAmount"), "orderStatus", "0", "payType", ""));
        return html("<p>" + esc(req.p("orderName")) + " ￥" + esc(req.p("orderAmount")) + "</p><p>"
                + ResponseCode.getName(8002) + "</p><button onclick='androidJs.closePay(" + esc(gson.toJson(result))
                + ")'>关闭</button>");
    }

    private StandInServer.Reply userCenterPage(Account me) {
        if (me == null) {
            return html("<p>" + ResponseCode.getName(10) + "</p>");
        }
        return html("<p>" + esc(me.nickName) + "（" + esc(me.username) + "）</p><p>"
                + (me.cardNo == null ? "未实名认证" : "已实名认证") + "</p>"
                + "<button onclick='UserCenterJs.swithAccount()'>切换账号</button>"
                + "<button onclick='UserCenterJs.certification()'>实名认证</button>"
                + "<button onclick='UserCenterJs.close()'>关闭</button>");
    }

    private Account newAccount(String username, String password, String nickName) {
        Account a = new Account();
        a.userId = String.valueOf(nextId++);
        a.username = username;
        a.password = password;
        a.nickName = nickName;
        accounts.put(a.userId, a);
        return a;
    }

    private Account find(String field, String value) {
        for (Account a : accounts.values()) {
            String v = field.equals("phone") ? a.phone : field.equals("username") ? a.username
                    : field.equals("openId") ? a.openId : a.guestDevice;
            if (value.equals(v)) {
                return a;
            }
        }
        return null;
    }

    /** A device may hold at most modo.deviceLimit accounts; one it already holds is always allowed. */
    private boolean deviceAllows(String device, Account a) {
        Set<String> used = deviceAccounts.get(device);
        int limit = Integer.parseInt(server.setting("modo.deviceLimit", "5"));
        return device.isEmpty() || used == null || (a != null && used.contains(a.userId)) || used.size() < limit;
    }

    private Account useDevice(String device, Account a) {
        if (!device.isEmpty()) {
            deviceAccounts.computeIfAbsent(device, k -> new HashSet<>()).add(a.userId);
        }
        return a;
    }

    /** 0, or the status of a missing (5004) or wrong (4004) code; a code is good for one use. */
    private int useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null) {
            return 5004;
        }
        if (!sent.equals(code)) {
            return 4004;
        }
        codes.remove(phone);
        return 0;
    }

    private StandInServer.Reply login(Account a, String loginType, String shownPassword) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        a.loginType = loginType;
        return reply(0, ResponseCode.getName(4000), user(a, token, shownPassword));
    }

    private Map<String, Object> user(Account a, String token, String shownPassword) {
        return map("userId", a.userId, "username", a.username, "nickName", a.nickName, "phone", a.phone,
                "openId", "modo" + a.userId, "headImgUrl", "", "isNameAuth", a.cardNo == null ? 0 : 1,
                "loginType", a.loginType, "token", token,
                "password", shownPassword,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The check digit of an 18-digit resident ID number (GB 11643). */
    private static boolean idChecksumOk(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private StandInServer.Reply fail(int status) {
        return reply(status, ResponseCode.getName(status), null);
    }

    private StandInServer.Reply reply(int status, String msg, Object data) {
        return json(map("status", status, "msg", msg, "data", data));
    }

    private StandInServer.Reply json(Object value) {
        return StandInServer.Reply.json(gson.toJson(value));
    }

    private static StandInServer.Reply html(String body) {
        return new StandInServer.Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
