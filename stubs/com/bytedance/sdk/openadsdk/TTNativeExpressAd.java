// Stand-in for the Pangle SDK's TTNativeExpressAd: a blank express view with a close mark that reports through the dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        float density = context.getResources().getDisplayMetrics().density;
        width = slot.getExpressViewAcceptedWidth();
        height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : 90;
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * density)));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "关闭", false);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and no dislike dialog is shown; the callback fires only from the
     * close mark.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Posts onRenderSuccess and onAdShow unconditionally and never onRenderFail; the Pangle SDK
     * reports these after actually rendering and showing an ad.
     */
    public void render() {
        TTAdSdk.post(0, () -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
        TTAdSdk.post(0, () -> {
            if (listener != null) {
                listener.onAdShow(view, 2);
            }
        });
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
