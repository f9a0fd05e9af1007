/*
 * RecyclerView whose rows slide left to reveal a menu, which is each row's last child.
 * onInterceptTouchEvent picks the row under each down touch and takes over the gesture once a
 * horizontal drag passes the touch slop. onTouchEvent then scrolls that row's content between 0
 * and the menu width and, on release, animates it fully open or shut. slideItem links the two
 * methods and also marks the one row that may be open.
 */
package com.ixlevel.vedio.editor.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑item的RecyclerView：item布局为横向LinearLayout，最后一个子View（固定宽度）是隐藏的菜单
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    // 正在滑动或已打开菜单的item
    private View slideItem;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View item = findChildViewUnder(x, e.getY());
            if (item != slideItem) {
                // A touch on a different row, or on empty space where item is null, first closes
                // the open menu.
                closeMenu();
                slideItem = item;
            }
            downX = lastX = x;
            downY = e.getY();
            sliding = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && slideItem != null
                && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(e.getY() - downY)) {
            // Only a move wider than the touch slop and more horizontal than vertical is
            // intercepted; returning true sends the rest of the gesture to onTouchEvent.
            sliding = true;
            lastX = x;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        int menuWidth = menuWidth(slideItem);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left lowers x and raises scrollX, pushing the content left to
            // expose the menu; the result is clamped to 0..menuWidth.
            int scrollX = (int) (slideItem.getScrollX() + lastX - e.getX());
            slideItem.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
            lastX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            sliding = false;
            // Snaps at the halfway point: with a 200 px menu, release at 120 opens to 200 and
            // release at 90 closes to 0.
            slideTo(slideItem, slideItem.getScrollX() > menuWidth / 2 ? menuWidth : 0);
        }
        return true;
    }

    /**
     * 关闭已打开的菜单
     */
    public void closeMenu() {
        if (slideItem != null && slideItem.getScrollX() != 0) {
            slideTo(slideItem, 0);
        }
    }

    /**
     * Rows that are not ViewGroups or have a single child give 0, so they can't slide.
     */
    private static int menuWidth(View item) {
        return item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1
                ? ((ViewGroup) item).getChildAt(((ViewGroup) item).getChildCount() - 1).getWidth() : 0;
    }

    private static void slideTo(View item, int scrollX) {
        // Animates the scrollX property over 200 ms from the current offset.
        ObjectAnimator.ofInt(item, "scrollX", item.getScrollX(), scrollX).setDuration(200).start();
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        // Rows leaving the window are reset, so a recycled view doesn't reappear with its menu
        // open.
        child.scrollTo(0, 0);
    }
}
