// Stand-in for the Pangle (CSJ) ad SDK (ad service not rebuilt): blank ads that load, show and close through the SDK's callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean ready;
    private static final TTAdManager adManager = new TTAdManager();

    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    public static void start(Callback callback) {
        ready = true;
        post(0, callback::success);
    }

    public static void init(Context context, TTAdConfig config, Callback callback) {
        init(context, config);
        start(callback);
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    static void post(long delayMillis, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
