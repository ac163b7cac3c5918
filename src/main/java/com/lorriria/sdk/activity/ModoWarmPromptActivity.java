/*
 * Shows a prompt with two buttons: the binding button opens ModoRealNameAuthenActivity for
 * real-name authentication, and the play button has no action in this class. Like the registration
 * and authentication screens, it registers itself on EventBus in onCreate, here after basicInit.
 */
package com.lorriria.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorriria.sdk.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 温馨提示界面
 */
public class ModoWarmPromptActivity extends ModoBasicActivity implements View.OnClickListener {

    private Button modo_binding_btn;
    private Button modo_play_btn;

    public static void open(Context context) {
        Intent intent = new Intent(context, ModoWarmPromptActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modo_activity_warm);
        basicInit();
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        modo_binding_btn = findViewById(R.id.modo_binding_btn);
        modo_binding_btn.setOnClickListener(this);
        modo_play_btn = findViewById(R.id.modo_play_btn);
        modo_play_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modo_play_btn) {
            // 什么也不需要做
        } else if (v.getId() == R.id.modo_binding_btn) {
            // The prompt stays open under the authentication screen; nothing here finishes it.
            ModoRealNameAuthenActivity.open(this);
        }
    }


}
