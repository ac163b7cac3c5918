package com.gm88.gmcore;

import java.util.Map;

/**
 * What the game asks to buy, as it passed it to GM.pay: the keys productName, productId, coins (price in yuan),
 * gameOrderId, extra, serverId, roleId and roleName; absent keys stay null.
 */
public class SDKPayInfoBean {
    private final Map<String, String> params;

    public SDKPayInfoBean(Map<String, String> params) {
        this.params = params;
    }

    public String getProductName() {
        return params.get("productName");
    }

    public String getProductId() {
        return params.get("productId");
    }

    public String getCoins() {
        return params.get("coins");
    }

    public String getGameOrderId() {
        return params.get("gameOrderId");
    }

    public String getExtra() {
        return params.get("extra");
    }

    public String getServerId() {
        return params.get("serverId");
    }

    public String getRoleId() {
        return params.get("roleId");
    }

    public String getRoleName() {
        return params.get("roleName");
    }
}
