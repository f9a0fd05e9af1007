/*
 * Converts display metrics for ad sizing: it gives screen size in pixels and, by dividing pixels
 * by display density, the dp sizes that the express-ad builders take.
 */
package com.ixlevel.vedio.editor.ad;

import android.content.Context;

/**
 * 广告尺寸：屏幕宽高为 px，模板渲染尺寸为 dp
 */
public final class AdScreenUtils {

    private AdScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // Example: 1080 px at density 3.0 gives 360 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes the pixel height as a parameter, so callers can pass a height other than the screen's.
     */
    public static float getExpressHeight(Context context, int screenHeight) {
        return screenHeight / context.getResources().getDisplayMetrics().density;
    }
}
