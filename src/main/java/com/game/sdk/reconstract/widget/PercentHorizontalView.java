/*
 * A custom view that draws a horizontal progress bar: a full-width rounded light track with a
 * rounded orange fill on the left, sized by an integer percent. setProgress stores the value and
 * posts a redraw, and onDraw reads the stored percent each time. A static helper formats a ratio
 * with two decimals.
 */
package com.game.sdk.reconstract.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class PercentHorizontalView extends View {
    private Paint mPaint = new Paint();
    private Rect mBound;
    private int percent = 0;

    public PercentHorizontalView(Context context) {
        super(context);
    }

    public PercentHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.parseColor("#F0F0F0"));
        RectF bgRect = new RectF(0, 0, getWidth(), getHeight());

        // The corner radius is half the height, giving round ends; getHeight() / 2 is integer
        // division, so a height of 25 gives 12.
        float ry = getHeight() / 2;
        float rx = ry;
        canvas.drawRoundRect(bgRect, rx, ry, mPaint);
        // Percent 0 skips the fill and leaves only the track.
        if (percent!=0) {
            mPaint.setColor(Color.parseColor("#FF8A00"));
            Float aFloat = (float) percent / 100;
            // The fill width is proportional and truncated: width 300 at 40 percent gives 120
            // pixels. The percent is used as given, with no clamping.
            int i = (int) (getWidth() * aFloat);
            RectF leftRect = new RectF(0, 0, i, getHeight());
            canvas.drawRoundRect(leftRect, rx, ry, mPaint);
        }

    }

    public void setProgress(int progress) {
        this.percent = progress;
        // new Handler() binds to the calling thread's Looper, so setProgress must run on a thread
        // that has one; invalidate then runs on a later pass of that queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    /**
     * 保留两位小数
     */
    public static String txfloat( int decimal, int radix) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Float division before formatting, so 1 and 3 give "0.33".
        float i=(float) decimal/radix;
        return df.format(i);
    }

}
