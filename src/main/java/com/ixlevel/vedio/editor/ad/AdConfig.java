/*
 * Keeps ad switches as static flags, and keeps per-channel ad ids, the app name and the
 * personalization choice in the "AdConfig" SharedPreferences. The setters store ids under fixed
 * keys, and adCodeId reads back the one whose key equals the R.string.channel value. channelId and
 * appName feed AdSdkManager.init, while AdManager reads skipAd and adDisabled to turn ads off.
 */
package com.ixlevel.vedio.editor.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevel.vedio.editor.App;

import shark.film.editing.R;

/**
 * 广告开关与服务端下发的渠道配置
 */
public final class AdConfig {
    public static final String appKey = "";
    public static boolean skipAd;
    public static boolean showSplash;
    public static boolean adDisabled;
    public static int adMode;
    public static int adType;

    private AdConfig() {
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * 当前渠道（R.string.channel）对应的广告位 id，没有配置时为空
     */
    public static String adCodeId() {
        return prefs().getString(App.getInstance().getString(R.string.channel), "");
    }

    /**
     * 当前渠道的编号，没有配置时为 "1"
     */
    public static String channelId() {
        String id = adCodeId();
        return id.isEmpty() ? "1" : id;
    }

    static String appName() {
        // Falls back to the app_name string resource until setAppName has stored a value.
        return prefs().getString("appName", App.getInstance().getString(R.string.app_name));
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String id) {
        put("huawei", id);
    }

    public static void setVivo(String id) {
        put("vivo", id);
    }

    public static void setXiaomi(String id) {
        put("xiaomi", id);
    }

    public static void setOppo(String id) {
        put("oppo", id);
    }

    public static void setThree(String id) {
        put("three", id);
    }

    /**
     * 安装后首日内返回 true（此时不展示开屏）
     */
    public static boolean checkSplashAllowed() {
        long now = System.currentTimeMillis();
        long first = prefs().getLong("firstStart", 0L);
        // The first call stores the current time, so the window is measured from the first check,
        // not from installation; later calls reuse the stored value.
        if (first == 0L) {
            prefs().edit().putLong("firstStart", now).apply();
            first = now;
        }
        // 24*60*60*1000 is 86,400,000 ms, so a check 23 hours after the stored start returns true
        // and one at 25 hours returns false.
        return now - first < 24 * 60 * 60 * 1000L;
    }

    public static boolean isPersonalized() {
        // Defaults to true when never set; AdSdkManager reads it only while building its SDK
        // config.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean("personalized", personalized).apply();
    }
}
