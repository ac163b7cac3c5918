/*
 * Drives the countdown with one Runnable that reposts itself every 1000 ms through the view's
 * message queue. left is both the counter and the sign that a run is in progress: onClick reads it
 * to ignore repeat clicks, and onDetachedFromWindow reads it to cancel and restore the button.
 */
package com.game.sdk.reconstract.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The "send verification code" button: onClick starts a 60 s countdown shown on the button,
 * during which it is disabled; at the end the text comes back and the listener is told.
 */
public class CountDownButton extends Button {

    private static final int COUNT_SECONDS = 60;

    public interface TimeEndListener {
        void onTimeEnd();
    }

    private TimeEndListener listener;
    private CharSequence idleText;
    /**
     * Seconds remaining; it is above zero only while a countdown runs.
     */
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is shown, so a run started at 60 first shows 59s, and the
            // tick that reaches 0 ends the run 60 s after the click.
            left--;
            if (left > 0) {
                setText(left + "s");
                postDelayed(this, 1000);
            } else {
                setText(idleText);
                setEnabled(true);
                if (listener != null) {
                    listener.onTimeEnd();
                }
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(TimeEndListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        // Ignoring clicks during a run keeps a second tick chain from being posted, which would
        // make the count fall twice as fast.
        if (left > 0) {
            return;
        }
        // The text is saved before it is overwritten with seconds, so the end of the run can put
        // it back.
        idleText = getText();
        left = COUNT_SECONDS;
        setEnabled(false);
        setText(left + "s");
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick stops it from running on a detached view, and resetting left
        // lets the next click start afresh.
        if (left > 0) {
            removeCallbacks(tick);
            left = 0;
            setText(idleText);
            setEnabled(true);
        }
    }
}
