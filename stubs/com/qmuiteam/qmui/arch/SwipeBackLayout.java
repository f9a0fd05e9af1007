// Stand-in for QMUI arch's SwipeBackLayout (swipe-back gesture not rebuilt): a FrameLayout with the enable switch.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean enableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * The flag changes nothing here; QMUI turns the gesture on or off with it.
     */
    public void setEnableSwipeBack(boolean enableSwipeBack) {
        this.enableSwipeBack = enableSwipeBack;
    }
}
