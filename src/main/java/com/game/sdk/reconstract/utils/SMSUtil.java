/*
 * Sends one text message through the default SmsManager and reports the outcome to the listener.
 * sendSMS registers a receiver for a package-private sent action, then hands the system a
 * PendingIntent that broadcasts that action once the send completes. The receiver unregisters
 * itself and maps the result code to success or failure. If sendTextMessage throws, the receiver
 * is removed at once and failure is reported directly.
 */
package com.game.sdk.reconstract.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

/**
 * Sends one text message and tells the listener whether the system sent it.
 */
public class SMSUtil {
    private static final String TAG = SMSUtil.class.getName();
    private static final String ACTION_SMS_SENT = "com.game.sdk.SMS_SENT";

    public interface SMSSendResultListener {
        void onSendSuccess();

        void onSendFailed();
    }

    private final Activity activity;
    private final SMSSendResultListener listener;

    public SMSUtil(Activity activity, SMSSendResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void sendSMS(String to, String content) {
        final Context context = activity.getApplicationContext();
        BroadcastReceiver sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregisters before reporting, so each receiver handles a single sent report;
                // anything other than RESULT_OK counts as a failure.
                context.unregisterReceiver(this);
                if (getResultCode() == Activity.RESULT_OK) {
                    listener.onSendSuccess();
                } else {
                    listener.onSendFailed();
                }
            }
        };
        // From API 33 an export flag can be passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(sentReceiver, new IntentFilter(ACTION_SMS_SENT), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(sentReceiver, new IntentFilter(ACTION_SMS_SENT));
        }
        // setPackage limits the broadcast to this app so it reaches the receiver registered above;
        // FLAG_IMMUTABLE stops the system or other holders from changing the intent.
        PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_SMS_SENT).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        try {
            SmsManager.getDefault().sendTextMessage(to, null, content, sentIntent, null);
        } catch (RuntimeException e) {
            ULogUtil.e(TAG, "sms not sent", e);
            // The receiver is removed here because no sent report will arrive for a send that
            // threw.
            context.unregisterReceiver(sentReceiver);
            listener.onSendFailed();
        }
    }
}
