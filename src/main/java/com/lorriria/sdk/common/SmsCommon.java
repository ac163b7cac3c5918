/*
 * Drives an SMS verification-code button. Construction requests a code for the phone through
 * ModoLoginHttp and starts a one-second countdown on a Handler that keeps the button disabled
 * until the count runs out. Server and network messages reach the owner through SmsCallback.
 * release has to be called to drop the pending countdown ticks.
 */
package com.lorriria.sdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.http.ModoLoginHttp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCommon {
    private Handler mHandler;
    private final int COUNT_TIME = 0x01;
    private final int TIME_SPACE = 1000;
    private int mSec;
    /**
     * Countdown length in ticks; with TIME_SPACE of 1000 ms this is about one minute.
     */
    private final int MAX_SEC = 60;

    private Context mContext;

    private Button mSmsBtn;

    private SmsCallback mSmsCallback;

    public SmsCommon(Context context, Button btn, String phone, SmsCallback callback) {
        this.mContext = context;
        this.mSmsBtn = btn;
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case COUNT_TIME:
                        // Trace: the first tick sees 60 and shows 59, and tick 60 shows 0; tick 61
                        // finds 0, re-enables the button with the retry text and stops
                        // rescheduling.
                        if (mSec <= 0) {
                            mSmsBtn.setEnabled(true);
                            mSmsBtn.setText(mContext.getResources().getString(R.string.modo_sms_retry));
                        } else {
                            mSec--;
                            mSmsBtn.setEnabled(false);
                            mSmsBtn.setText(String.format(mContext.getResources().getString(R.string.modo_sms_keep_time), mSec));
                            mHandler.sendEmptyMessageDelayed(COUNT_TIME, TIME_SPACE);
                        }
                        break;
                }
                return false;
            }
        });
        // The first tick is only queued on this thread's looper, so it runs after the constructor
        // returns and sees mSec already set to MAX_SEC.
        mHandler.sendEmptyMessage(COUNT_TIME);
        mSec = MAX_SEC;
        getSms(phone);

        // showTips drops tips while this is still null; the HTTP callbacks arrive asynchronously,
        // after the request was started above.
        this.mSmsCallback = callback;
    }

    public void release() {
        // Removing every message with the null token stops the countdown, so no later tick touches
        // the button.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void getSms(String phone) {
        ModoLoginHttp.getInstance().sendSms(phone, new Callback<ModoBaseJson>() {
            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {
                // With status 200 the body's message is shown, or the HTTP reason phrase when the
                // body is null; any other status shows the reason phrase.
                if (ModoContents.NET_SUCCESS_CODE == response.code()) {
                    ModoBaseJson baseJson = response.body();
                    showTips(baseJson == null ? response.message() : baseJson.getMsg());
                } else {
                    showTips(response.message());
                }
            }

            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {
                // A failure with a null Throwable shows nothing.
                if (t != null) {
                    showTips(t.getMessage());
                }
            }
        });
    }

    private void showTips(String tips) {
        if (mSmsCallback != null) {
            mSmsCallback.show(tips);
        }
    }

    public interface SmsCallback {
        void show(String tips);
    }
}
