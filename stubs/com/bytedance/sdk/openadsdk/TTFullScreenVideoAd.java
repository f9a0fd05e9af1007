// Stand-in for the Pangle SDK's TTFullScreenVideoAd: shows nothing, reports show, completion and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Completion and close fire after a fixed second, not after real playback as in Pangle.
 */
public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdSdk.post(0, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        TTAdSdk.post(1000, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
