// Stand-in for the Pangle SDK's CSJSplashAd: a blank splash view that shows, then closes after a second.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/**
 * getInteractionType always returns 2 here, whereas Pangle reports the loaded ad's own interaction
 * type.
 */
public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private SplashAdListener listener;

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return 2;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(new View(container.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TTAdSdk.post(0, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        TTAdSdk.post(1000, () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 2);
            }
        });
    }
}
