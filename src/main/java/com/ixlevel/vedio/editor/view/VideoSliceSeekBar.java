/*
 * Draws a horizontal track with two round thumbs that mark a start and an end value in
 * 0..maxValue, with the span between them in the primary color. toX maps values to pixels and the
 * move handler maps back, both leaving a radius-wide margin at each end. setLeftProgress and
 * setRightProgress clamp each thumb against the other by progressMinDiff, notify the listener and
 * redraw, and dragging goes through them too.
 */
package com.ixlevel.vedio.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import shark.film.editing.R;

/**
 * 视频片段选择条：左右两个滑块选择开始和结束位置
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarChangeListener {
        void SeekBarValueChanged(int leftProgress, int rightProgress);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp; sets the thumb size, the stroke width (half of it), the edge margin and the touch
     * distance.
     */
    private final float radius;
    private final int selectedColor;
    private SeekBarChangeListener listener;
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress = 100;
    /**
     * Minimum gap kept between the thumbs; changing it does not reclamp the current values.
     */
    private int progressMinDiff;
    // 正在拖动的滑块：0 无，1 左，2 右
    private int dragging;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        // Values below 1 become 1, which keeps toX from dividing by zero.
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setLeftProgress(int progress) {
        // Example: with right 80 and gap 10, a request for 95 gives 70 and one for -5 gives 0; the
        // lower bound wins if right minus gap is negative.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        notifyChanged();
    }

    public void setRightProgress(int progress) {
        // Example: with max 100, left 10 and gap 5, a request for 12 gives 15 and one for 130
        // gives 100.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            // Fires on every set call, including those driven by dragging, even when the value is
            // unchanged.
            listener.SeekBarValueChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    private float toX(int progress) {
        // Example: width 220 px, radius 10 and max 100 map progress 25 to 10 + 200*25/100 = 60.
        return radius + (getWidth() - 2 * radius) * progress / maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        mPaint.setStrokeWidth(radius / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, cy, getWidth() - radius, cy, mPaint);
        mPaint.setColor(selectedColor);
        canvas.drawLine(left, cy, right, cy, mPaint);
        canvas.drawCircle(left, cy, radius, mPaint);
        canvas.drawCircle(right, cy, radius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(leftProgress));
                float dr = Math.abs(x - toX(rightProgress));
                // A down touch farther than 2*radius from both thumbs grabs nothing; otherwise the
                // nearer thumb wins, and on a tie, such as overlapping thumbs, a touch left of the
                // left thumb takes it and any other touch takes the right.
                dragging = Math.min(dl, dr) > 2 * radius ? 0 : dl < dr || (dl == dr && x < toX(leftProgress)) ? 1 : 2;
                if (dragging != 0) {
                    // Stops parents such as scrolling containers from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on a miss means this view gets no further events of that
                // gesture.
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                // Inverse of toX: x 60 with width 220, radius 10 and max 100 gives
                // round(50*100/200) = 25; values off the track are clamped by the setters.
                int progress = Math.round((x - radius) * maxValue / (getWidth() - 2 * radius));
                if (dragging == 1) {
                    setLeftProgress(progress);
                } else if (dragging == 2) {
                    setRightProgress(progress);
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = 0;
                return true;
        }
    }
}
