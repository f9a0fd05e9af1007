/*
 * Lets the user draw freehand strokes or erase them on an offscreen ARGB bitmap, which the view
 * then paints at its top-left corner. A bitmap and its canvas must exist before the first drag,
 * created by setGraffitiSize or generatorBit, because each move event draws a line segment onto
 * that canvas. Touch handling keeps the last point between events and picks the pen or the eraser
 * paint for each segment. reset swaps in a blank bitmap of the same size, and detaching from the
 * window recycles the bitmap.
 */
package com.ixlevel.vedio.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GraffitiView extends View {
    /**
     * Holds every stroke drawn so far and is what onDraw paints; it is null before generation and
     * after detach or reset recycles it.
     */
    private Bitmap mDrawBit;
    private Canvas mPaintCanvas = null;
    private int width = 200;
    private int height = 200;
    /**
     * Previous touch point; each move event draws a segment from here to the new point.
     */
    private float last_x;
    private float last_y;
    private Paint mPaint;
    private int mColor = Color.WHITE;
    private boolean eraser;
    private Paint mEraserPaint;
    /**
     * Set by the first drawn segment and cleared by reset, so callers can tell whether anything
     * was drawn.
     */
    private boolean isPaint = false;

    public GraffitiView(Context context) {
        super(context);
        init();
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraffitiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //初始化要用的画笔
        mPaint = new Paint();
        //抗锯齿功能,可以理解为更加平滑的过度颜色.
        mPaint.setAntiAlias(true);
        //设置画笔的颜色
        mPaint.setColor(mColor);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置画笔的宽度.
        mPaint.setStrokeWidth(5);

        // 创建橡皮檫画笔
        mEraserPaint = new Paint();
        // With DST_IN the result keeps the destination scaled by the source alpha, so an alpha of
        // 0 turns every pixel under the stroke transparent instead of painting over it.
        mEraserPaint.setAlpha(0);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mEraserPaint.setAntiAlias(true);
        mEraserPaint.setDither(true);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        mEraserPaint.setStrokeWidth(5);
    }

    public void generatorBit() {
        // Uses the stored size, which is 200 by 200 unless setGraffitiSize ran, and the new bitmap
        // starts fully transparent.
        mDrawBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mDrawBit);
    }

    public int getColor() {
        return mColor;
    }

    public float getEraserWidth() {
        return mEraserPaint.getStrokeWidth();
    }

    public float getGraffitiWidth() {
        return mPaint.getStrokeWidth();
    }

    public Bitmap getPaintBit() {
        return mDrawBit;
    }

    public boolean isEraser() {
        return eraser;
    }

    public boolean isPaint() {
        return isPaint;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the pixel memory; nulling the field makes onDraw skip the bitmap afterwards.
        if (null != mDrawBit && !mDrawBit.isRecycled()) {
            mDrawBit.recycle();
            mDrawBit = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mDrawBit) {
            System.out.println(mDrawBit.getWidth() + "_" + mDrawBit.getHeight());
            canvas.drawBitmap(mDrawBit, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Returning true on down is what keeps the following move events coming to this view;
            // only the start point is recorded here.
            case MotionEvent.ACTION_DOWN:
                last_x = x;
                last_y = y;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Joins consecutive samples with straight segments whose round caps and joins hide
                // the seams; for example, a move from 10,10 to 14,13 draws one segment, and 14,13
                // becomes the start of the next.
                mPaintCanvas.drawLine(last_x, last_y, x, y, eraser ? mEraserPaint : mPaint);
                last_x = x;
                last_y = y;
                postInvalidate();
                isPaint = true;
            }
            return true;
            case MotionEvent.ACTION_CANCEL:
            // Ending the gesture draws nothing, so a tap with no move leaves the bitmap unchanged.
            case MotionEvent.ACTION_UP:
                return false;
        }
        // Any other action falls back to the result of the base handler.
        return result;
    }

    public void reset() {
        if (null != mDrawBit && !mDrawBit.isRecycled()) {
            mDrawBit.recycle();
            mDrawBit = null;
        }
        isPaint = false;
        // Recreates a transparent bitmap at the current width and height so the next stroke has a
        // canvas to draw on.
        generatorBit();
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        // Only the pen paint changes color; the eraser works through alpha and ignores color.
        mPaint.setColor(color);
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public void setEraserWidth(float width) {
        mEraserPaint.setStrokeWidth(width);
    }

    public void setGraffitiSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Replaces the bitmap, so any strokes drawn so far are discarded.
        generatorBit();
    }

    public void setGraffitiWidth(float width) {
        mPaint.setStrokeWidth(width);
    }
}
