/*
 * Adds a gap before every item after the first and paints a divider drawable into those gaps.
 * getItemOffsets reserves the drawable's height above each item in vertical orientation, or its
 * width to the left in horizontal orientation. onDrawOver runs after the children are drawn. For
 * each attached child it paints one band to the child's left and one band above it, reusing the
 * single drawable by resetting its bounds before each draw. Both callbacks return at once while
 * the drawable is null.
 */
package com.ixlevel.vedio.editor.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Sole source of the divider's size and look; while it is null, no offsets are added and
     * nothing is drawn.
     */
    private Drawable divider;
    /**
     * Compared against LinearLayoutManager.VERTICAL and HORIZONTAL; any other value leaves all
     * offsets at zero.
     */
    private int orientation;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        // pass if divider is before first item
        int itemPosition = parent.getChildLayoutPosition(view);
        // Position 0, and the -1 that RecyclerView returns for a view with no layout position, get
        // no offset. This keeps the first item flush.
        if (itemPosition < 1) {
            return;
        }

        // set offsets according passed orientation
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (this.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        int childCount = parent.getChildCount();
        int width = parent.getWidth();

        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            final View childView = parent.getChildAt(childViewIndex);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();

            //divider 的左右边线
            int left = parent.getPaddingLeft() + childView.getPaddingLeft();
            int right = width;

            //Divider 的上下边线
            int bottom = childView.getTop() - params.topMargin;
            // The top band ends just above the child's top margin and is as tall as the drawable.
            // For example, child top 100, margin 0 and height 2 give top 98 and bottom 100.
            int top = bottom - divider.getIntrinsicHeight();

            //Divider 的左右边线
            int Vertical_top = childView.getTop() + params.topMargin;
            int Vertical_bottom = childView.getBottom() + params.bottomMargin;

            int Vertical_right = childView.getLeft() - params.leftMargin;
            // The side band ends at the child's left edge minus its left margin and is as wide as
            // the drawable. For example, left 50, margin 0 and width 2 give 48 to 50.
            int Vertical_left = Vertical_right - divider.getIntrinsicWidth();

            //创建（left, top）和（right, bottom）的矩形Rect作为分隔线的边界
            divider.setBounds(Vertical_left, Vertical_top, Vertical_right, Vertical_bottom); // 创建左右分隔线
            // The same drawable is drawn twice per child, so each setBounds must come right before
            // its own draw call.
            divider.draw(c);

            divider.setBounds(left, top, right, bottom); // 创建上下分隔线
            divider.draw(c);
        }
    }
}
