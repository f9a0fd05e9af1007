/*
 * Wraps TTAdSdk setup and access: init builds the SDK config from AdConfig, isReady gates every
 * AdManager request, and getAdManager supplies the factory for ad loaders.
 */
package com.ixlevel.vedio.editor.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixlevel.vedio.editor.App;

/**
 * 穿山甲 SDK 初始化
 */
public final class AdSdkManager {

    private AdSdkManager() {
    }

    public static void init(TTAdSdk.Callback callback) {
        // Values are read once here, so later changes to the app name, channel id or
        // personalization take effect only at the next init; personalization is sent as "1" when
        // enabled and "0" otherwise.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.channelId())
                .appName(AdConfig.appName())
                .useTextureView(true)
                .allowShowNotify(true)
                .supportMultiProcess(false)
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + (AdConfig.isPersonalized() ? 1 : 0) + "\"}]")
                .build();
        TTAdSdk.init(App.getInstance(), config, callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
