/*
 * Shows VIP growth. setData reads four values from a VipInfoEntity and turns each into an int. It
 * labels the current and next level and shows growth against the next level's threshold. It then
 * sets the bar to the share of the way from the current level's threshold to the next.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.game.sdk.reconstract.model.VipInfoEntity;
import com.game.sdk.reconstract.widget.GMLinearLayout;
import com.game.sdk.reconstract.widget.PercentHorizontalView;

/** The VIP growth bar: current and next level, growth count and the share of the level reached. */
public class VipGrowthHorizontalView extends GMLinearLayout {

    private TextView currentLevel_TV;
    private TextView nextLevel_TV;
    private TextView growthCount_TV;
    private PercentHorizontalView progress_PHV;

    public VipGrowthHorizontalView(Context context) {
        super(context);
    }

    public VipGrowthHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_vip_growth_progress_guaimao"), this);
        currentLevel_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_growth_progress_current_level_guaimao"));
        nextLevel_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_growth_progress_next_level_guaimao"));
        growthCount_TV = (TextView) contentView.findViewById(getIdByName("tv_vip_growth_progress_growth_count_guaimao"));
        progress_PHV = (PercentHorizontalView) contentView.findViewById(getIdByName("phv_vip_growth_progress_bar_guaimao"));
    }

    public void setData(VipInfoEntity entity) {
        if (entity == null) {
            return;
        }
        int level = toInt(entity.getVip_level());
        int growth = toInt(entity.getGrowth());
        int levelStart = toInt(entity.getVip_growth());
        int next = toInt(entity.getNext_vip_growth());
        currentLevel_TV.setText("V" + level);
        // The next level is always the current level plus one; nothing here caps it at a top
        // level.
        nextLevel_TV.setText("V" + (level + 1));
        growthCount_TV.setText(growth + "/" + next);
        // Example: levelStart 100, next 300, growth 250 gives (150 * 100) / 200 = 75, with integer
        // division dropping any fraction. When next is not above levelStart the bar is full at
        // 100, which also avoids dividing by zero.
        int progress = next > levelStart ? (growth - levelStart) * 100 / (next - levelStart) : 100;
        // The clamp keeps growth below levelStart from giving a negative value and growth beyond
        // next from going past 100.
        progress_PHV.setProgress(Math.max(0, Math.min(100, progress)));
    }

    /**
     * Any value whose text is not a plain integer becomes 0; this includes null, which reads as
     * "null", and "12.5".
     */
    private static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
