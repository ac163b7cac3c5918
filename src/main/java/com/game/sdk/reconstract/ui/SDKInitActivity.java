/*
 * Opens one of two start-up screens chosen by the integer extra data_for_init_view_type: 1 shows
 * DownloadTipsFragment and 2 shows FirstBannerFragment, with 1 used when the extra is absent. Any
 * other value leaves the activity without a fragment. onResume and onPause pass this activity to
 * the PluginDataUtils singleton.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;

import com.game.sdk.reconstract.data.PluginDataUtils;

public class SDKInitActivity extends BaseActivity {
    public static final int VIEW_TYPE_INIT_DOWNLOAD =1;
    public static final int VIEW_TYPE_INIT_BANNER = 2;
    //初始化视图 1 下载提示 2 欢迎视图
    public int cur_type = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cur_type = getIntent().getIntExtra("data_for_init_view_type",VIEW_TYPE_INIT_DOWNLOAD);
        // Values of 0 or below skip fragment setup here, and a value above 2 passes this check but
        // matches neither branch, so an extra of 3 also shows no fragment.
        if (cur_type >0){
            if (cur_type == VIEW_TYPE_INIT_DOWNLOAD)
            {
              initFragment(DownloadTipsFragment.getFragmentByName(this, DownloadTipsFragment.class));
            }else if (cur_type==VIEW_TYPE_INIT_BANNER)
            {
                initFragment(FirstBannerFragment.getFragmentByName(this, FirstBannerFragment.class));
            }


        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is reported with this activity, matched by the onPause report below.
        PluginDataUtils.getInstance().onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        PluginDataUtils.getInstance().onPause(this);

    }
}
