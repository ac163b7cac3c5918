/*
 * Screen that shows the shared log buffer ConsoleLogUtil.stringBuffer in a scrollable TextView. It
 * refreshes the text once a second by having the handler post its own next message. open passes a
 * type extra, which onCreate reads with a default of 1 but does not use further. The clear button
 * empties the shared buffer itself, not just this view, and onDestroy removes pending messages to
 * end the refresh loop.
 */
package com.lorriria.driverlibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lorriria.driverlibrary.R;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;

/**
 * @des 控制台
 */
public class ConsoleActivity extends Activity {
    public static final String CONSOLE_TYPE = "type";
    TextView console_tv;

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and that flag
     * is not set here.
     */
    public static void open(Context mContext, int type) {
        Intent intent = new Intent();
        intent.setClass(mContext, ConsoleActivity.class);
        intent.putExtra(CONSOLE_TYPE, type);
        mContext.startActivity(intent);
    }

    /**
     * Each message redraws the text and queues the next one a second later, so the single message
     * sent in onCreate keeps the loop running. The view can lag behind the buffer by up to a
     * second, including right after a clear.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            console_tv.setText(ConsoleLogUtil.stringBuffer);
            mHandler.sendEmptyMessageDelayed(1, 1000);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(CONSOLE_TYPE, 1);
        setContentView(R.layout.activity_console);
        console_tv = findViewById(R.id.console_tv);
        console_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        console_tv.setText(ConsoleLogUtil.stringBuffer);

        mHandler.sendEmptyMessageDelayed(1, 1000);

        findViewById(R.id.clear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsoleLogUtil.stringBuffer.delete(0, ConsoleLogUtil.stringBuffer.length());
            }
        });

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this, the self-posting message would keep firing and would hold on to this
        // activity after it has finished.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
