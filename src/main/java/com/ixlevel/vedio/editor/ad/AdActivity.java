/*
 * Base activity that shows banner ads in given containers and an interstitial, then continues
 * through handleNavigation, which subclasses override. Its static timestamps are shared app-wide:
 * AdManager writes lastAdShowTime and compares it with adIntervalMillis to space out
 * interstitials.
 */
package com.ixlevel.vedio.editor.ad;

import android.view.ViewGroup;

import com.ixlevel.vedio.editor.base.BaseActivity;

/**
 * 带广告的页面：横幅与插屏，插屏关闭后（或不展示时立即）调用 handleNavigation
 */
public abstract class AdActivity extends BaseActivity {
    public static boolean isColdStart;
    public static long lastBackgroundTime;
    public static long lastAdShowTime;
    public static long adIntervalMillis;

    protected void showBannerAd(ViewGroup... containers) {
        // Null containers are skipped, and each remaining container gets its own showBanner call,
        // so only the first can use a preloaded banner.
        for (ViewGroup container : containers) {
            if (container != null) {
                AdManager.getInstance().showBanner(this, container);
            }
        }
    }

    protected void showAd() {
        AdManager.getInstance().showInterstitial(this, this::handleNavigation);
    }

    /**
     * 插屏结束后继续
     */
    protected void handleNavigation() {
    }
}
