/*
 * Draws a horizontal bar filled from the left edge in proportion to a percentage, using the size
 * captured in onSizeChanged.
 */
package com.ixlevel.vedio.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Treated as a percentage of the view width.
     */
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses integer math: with a width of 300 and progress 45, 300 * 45 / 100 gives 135 pixels.
        // Before layout the width is 0, so nothing shows.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        // Takes effect at the next redraw, since nothing is invalidated here.
        mPaint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Triggers a redraw so the bar width follows the new value.
        invalidate();
    }

}
