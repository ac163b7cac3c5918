/*
 * Custom View that draws a progress line. setProgress clamps the value and requests a redraw, and
 * onMeasure sets the height from the text size. onDraw splits the width into a thick reached
 * segment, the percentage label right after it, and a thin unreached segment after the label.
 */
package com.game.sdk.reconstract.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar with the percentage written at the end of the reached part
 * (page-loading progress of the in-SDK browser pages).
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted with the screen density: at density 3 the strokes
        // are 6 px and 3 px and the text is 30 px.
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#FF8A00"));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.parseColor("#FF8A00"));
        textPaint.setTextSize(10 * density);
    }

    public void setProgress(int progress) {
        // Clamping keeps the drawing inside the track: setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 1.5 times the text size plus vertical padding, for example 30 px
        // for 10 dp text at density 2; resolveSize lets the parent's spec cap or replace it.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The text width is taken out of the track so the label still fits at 100%: with left 0,
        // right 200 and a label 30 wide, 50% ends the reached line at 85, and the label spans 85
        // to 115.
        float reachedEnd = left + (right - left - textWidth) * progress / MAX;
        canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        // Moving the baseline by half of descent plus ascent centres the text vertically on the
        // line.
        canvas.drawText(text, reachedEnd, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // At 100% the label ends exactly at right, so no unreached line is drawn.
        if (reachedEnd + textWidth < right) {
            canvas.drawLine(reachedEnd + textWidth, centerY, right, centerY, unreachedPaint);
        }
    }
}
