package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.AntiAddictionBean;
import com.lorriria.sdk.contents.ModoUtil;

import java.util.List;

/**
 * The anti-addiction notice: the config's prompt number {@code type} (its index in ModoUtil.getAntiList()),
 * or the general notice of the layout when the config has none; its button closes it.
 */
public class ModoAntiAddictionActivity extends ModoBasicActivity {

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, ModoAntiAddictionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_anti_addiction);
        int type = getIntent().getIntExtra("type", 0);
        List<AntiAddictionBean> tips = ModoUtil.getAntiList();
        if (tips != null && type >= 0 && type < tips.size() && !TextUtils.isEmpty(tips.get(type).tipsDesc)) {
            ((TextView) findViewById(R.id.tv_anti_addiction_tips)).setText(tips.get(type).tipsDesc);
        }
        findViewById(R.id.modo_anti_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
