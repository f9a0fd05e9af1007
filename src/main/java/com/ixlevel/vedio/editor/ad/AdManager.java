/*
 * Singleton that loads express banner and feed ads into containers and shows full-screen video
 * interstitials. Every load first checks off(), which combines the AdConfig switches with SDK
 * readiness. A banner loaded without a container is cached in the banner field and used by the
 * next showBanner; otherwise the first returned ad is rendered into the container, replacing its
 * children. Interstitials are throttled by AdActivity.lastAdShowTime and adIntervalMillis, and
 * their continuation runs on load error, on close, or at once when skipped.
 */
package com.ixlevel.vedio.editor.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 横幅、信息流与插屏（全屏视频）广告
 */
public final class AdManager {
    private static final String TAG = "广告TAG";
    private static final AdManager instance = new AdManager();

    /**
     * Read in the dislike callback: when false, choosing a dislike reason leaves the ad in its
     * container.
     */
    private boolean closeable = true;
    /**
     * Holds at most one preloaded banner; it is cleared as soon as it is shown, so it is never
     * rendered twice.
     */
    private TTNativeExpressAd banner;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * 广告能否被用户关闭
     */
    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /**
     * 预加载一条横幅，下次 showBanner 时直接使用
     */
    public void loadBanner(FragmentActivity activity) {
        load(activity, true, null);
    }

    void showBanner(FragmentActivity activity, ViewGroup container) {
        // While ads are off a cached banner is ignored and stays cached for a later call.
        if (banner != null && !off()) {
            show(activity, banner, container);
            banner = null;
        } else {
            load(activity, true, container);
        }
    }

    void showFeed(FragmentActivity activity, ViewGroup container) {
        load(activity, false, container);
    }

    /**
     * 展示插屏，关闭后（或无需展示时立即）执行 next
     */
    void showInterstitial(FragmentActivity activity, Runnable next) {
        // Example: with adIntervalMillis 60000 and the last interstitial shown 30000 ms ago, next
        // runs at once and nothing is loaded.
        if (off() || System.currentTimeMillis() - AdActivity.lastAdShowTime < AdActivity.adIntervalMillis) {
            next.run();
            return;
        }
        // Asks for the full screen in dp, e.g. 1080x2340 px at density 3 gives 360x780 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.adCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getExpressWidth(activity),
                        AdScreenUtils.getExpressHeight(activity, AdScreenUtils.getScreenHeight(activity)))
                .build();
        AdSdkManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "fullScreenVideo onError--" + code + "--" + message);
                next.run();
            }

            // Nothing happens here; the ad is shown only from onFullScreenVideoCached, once its
            // video is cached.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // This timestamp is what the throttle check in the next showInterstitial
                        // call compares against.
                        AdActivity.lastAdShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // next runs here, after the user closes the ad, not when the video merely
                        // completes or is skipped.
                        next.run();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    private static boolean off() {
        return AdConfig.skipAd || AdConfig.adDisabled || !AdSdkManager.isReady();
    }

    /**
     * 加载横幅或信息流，container 为空时只缓存（预加载）
     */
    private void load(FragmentActivity activity, boolean isBanner, ViewGroup container) {
        // When ads are off nothing is loaded, the container stays as it is and no callback fires.
        if (off()) return;
        float width = AdScreenUtils.getExpressWidth(activity);
        // Banners request a 600:90 box, e.g. 360 dp wide gives 54 dp high; feed ads pass height 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.adCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, isBanner ? width * 90 / 600 : 0)
                .build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "expressAd onError--" + code + "--" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves both the cache and the container unchanged.
                if (ads == null || ads.isEmpty()) return;
                if (container == null) {
                    // Preloading overwrites any banner already cached.
                    banner = ads.get(0);
                } else {
                    show(activity, ads.get(0), container);
                }
            }
        };
        TTAdNative adNative = AdSdkManager.getAdManager().createAdNative(activity);
        if (isBanner) {
            adNative.loadBannerExpressAd(adSlot, listener);
        } else {
            adNative.loadNativeExpressAd(adSlot, listener);
        }
    }

    private void show(FragmentActivity activity, TTNativeExpressAd ad, ViewGroup container) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "expressAd onRenderFail--" + code + "--" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first leaves only the newly rendered ad in the container.
                container.removeAllViews();
                container.addView(view);
            }
        });
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (closeable) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // The ad is released when the activity passed to show is destroyed, even for a cached
        // banner that a different activity loaded.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ad.destroy();
            }
        });
        // Views reach the container only through onRenderSuccess, so nothing is added when
        // rendering fails.
        ad.render();
    }
}
