/*
 * Told when a coupon row is tapped, with whether it can be selected.
 */
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.CouponItemEntity;

public interface CouponItemClickListener {
    void onItemClicked(boolean canSelected, CouponItemEntity item);
}
