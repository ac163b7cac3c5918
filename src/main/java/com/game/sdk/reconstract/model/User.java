/*
 * Holds one account's session data: its id, login token, profile, bound phone, real-name data and
 * balances, each kept as text. UserModel keeps the current account and replaces it with server
 * replies through setUserInfo. FileUserInfoManager saves it after the coins, the phone or the info
 * change. The fields are public, so presenters also write them directly, such as the phone after
 * binding.
 */
package com.game.sdk.reconstract.model;

import java.io.Serializable;

/** A GM SDK account; saved in the users file. */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    public String uid;
    public String token;
    public String nickname;
    /** Bound phone; "" or "null" when none. */
    public String phone;
    public String avatar;
    /** Real name and ID card number once verified. */
    public String name;
    public String idNo;
    /**
     * BindIdCardActivity sends its close broadcast only while this is false.
     */
    public boolean needBindIdCardInfo;
    /**
     * Balances are kept as the server's text; UserModel.getCoin turns an empty coins value into
     * "0".
     */
    public String coins;
    public String promote_coins;
    public String user_point;
    public String pay_coupon_count_all;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    /** The ID card number. */
    public String getId() {
        return idNo;
    }

    /** The phone with its middle digits hidden, e.g. 138****5678. */
    public String getEncryptPhone() {
        // A missing phone, the text "null", or a phone shorter than 11 characters gives "" instead
        // of a partial mask, which also keeps both substrings in range.
        if (phone == null || phone.length() < 11 || "null".equals(phone)) {
            return "";
        }
        // For 13812345678 this gives 138****5678; a longer string keeps its first three and its
        // own last four characters.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public String getCoins() {
        return coins;
    }

    public String getUser_point() {
        return user_point;
    }

    public String getPay_coupon_count_all() {
        return pay_coupon_count_all;
    }

    @Override
    public String toString() {
        return "User{uid=" + uid + ", nickname=" + nickname + ", phone=" + phone + "}";
    }
}
