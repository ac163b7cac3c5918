/*
 * Carries the VIP info reply: the level, the growth points, the rights page address, and the
 * counts of activities and unclaimed gifts. All the fields are private and have getters only.
 */
package com.game.sdk.reconstract.model;

/** Reply of the VIP info. */
public class VipInfoEntity {
    private String vip_level;
    private String growth;
    /** Growth at which the current level starts. */
    private String vip_growth;
    /** Growth at which the next level starts. */
    private int next_vip_growth;
    private String vip_rightsUrl;
    private String vip_activity_count;
    private String wait_to_get_week_vip_gift;
    private String wait_to_get_upgrade_vip_gift;

    public String getVip_level() {
        return vip_level;
    }

    public String getGrowth() {
        return growth;
    }

    public String getVip_growth() {
        return vip_growth;
    }

    public int getNext_vip_growth() {
        return next_vip_growth;
    }

    public String getVip_rightsUrl() {
        return vip_rightsUrl;
    }

    public String getVip_activity_count() {
        return vip_activity_count;
    }

    public String getWait_to_get_week_vip_gift() {
        return wait_to_get_week_vip_gift;
    }

    public String getWait_to_get_upgrade_vip_gift() {
        return wait_to_get_upgrade_vip_gift;
    }
}
