/*
 * Holds one purchase request from the game as a serializable bean: the product, the price, the
 * game's order data, and the server and role that buy. PurchasePresenter.doPay stores it in
 * ConfigManager before it opens the pay screen, and later steps read it back through the getters.
 * No setter checks or changes the value it is given, so a null or a zero price is kept as set.
 */
package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** What the game asks to buy. */
public class Purchase implements Serializable {
    /**
     * A fixed version id, so a serialized Purchase stays readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private String productName;
    private String productId;
    /** Price in yuan. */
    private double coins;
    /** The game's own order number and extra data, handed back to the game server. */
    private String gameOrderId;
    private String extra;
    /**
     * The server, role id and role name of the buying character, which the game sets along with
     * the order.
     */
    private String serverId;
    private String roleId;
    private String roleName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getCoins() {
        return coins;
    }

    public void setCoins(double coins) {
        this.coins = coins;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
