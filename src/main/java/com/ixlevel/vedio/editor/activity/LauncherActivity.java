/*
 * Start-up screen that fetches remote ad settings, writes them into static fields of AdConfig and
 * AdActivity, then either shows a splash ad or goes straight to MainActivity. initView picks a
 * config request keyed by the channel id or by a fixed package key; both parse the reply alike,
 * retry on errors and end in showMain. showMain waits 500 ms before checkAdAndInit, which starts
 * analytics and the ad SDK only when ads are not skipped, and loadSplashAd2 places the splash in
 * mSplashContainer. The skip, SDK failure, load or render failure and splash close paths all leave
 * through goToMainActivity.
 */
package com.ixlevel.vedio.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixlevel.vedio.editor.MainActivity;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.ad.AdConfig;
import com.ixlevel.vedio.editor.ad.AdScreenUtils;
import com.ixlevel.vedio.editor.ad.AdSdkManager;
import com.ixlevel.vedio.editor.base.BaseActivity;
import com.ixlevel.vedio.editor.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import shark.film.editing.R;

public class LauncherActivity extends BaseActivity {

    /**
     * Made visible and filled only when a splash ad renders; goToMainActivity empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both config requests: it starts at 1 and rises on each error, so a request is
     * tried at most three times before showMain runs anyway.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task was brought
        // forward, so the launcher closes at once without resetting ad state or fetching config
        // again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Marks a cold start and clears both stored times before any config is applied.
        AdActivity.isColdStart = true;
        AdActivity.lastBackgroundTime = 0L;
        AdActivity.lastAdShowTime = 0L;
        // Channel id "1" or an empty ad code id takes the package-key request, which also stores
        // appName and other map entries in AdConfig; any other channel uses the channel id itself
        // as the key.
        if ("1".equals(AdConfig.channelId())||TextUtils.isEmpty(AdConfig.adCodeId())) {
            requestChannelConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            requestAdConfig();
        }
    }

    /**
     * 按 appId 获取广告配置
     */
    private void requestAdConfig() {
        // Logs an analytics event with the channel id first; RxLife.toMain delivers the reply on
        // the main thread and ties it to this activity's lifecycle.
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.channelId());
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.channelId());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        Log.i("广告TAG", "http--" + adConfigModel.toString());
                        // Only a 200 reply with a non-null obj map is read in full; otherwise
                        // skipAd is set straight from closeAd and is true only for 1.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                final String status = map.get("status");
                                // In the full branch skipAd is only ever set to true: by status
                                // "0" together with "5.2" under the key named by the channel
                                // resource, or by closeAd 1. Nothing here clears an earlier true.
                                if ("0".equals(status) && "5.2".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.skipAd = true;
                                }
                                final int closeAd = adConfigModel.getCloseAd();
                                if (closeAd == 1) {
                                    AdConfig.skipAd = true;
                                }

                                // adMode starts from getVacation() and is replaced by the map's
                                // "adMode" only when that is one of "1" to "5"; any other value,
                                // or none, keeps the vacation value.
                                AdConfig.adMode = adConfigModel.getVacation();
                                final String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                // adDelay is in minutes: "5" becomes 5 × 60 × 1000 = 300000 ms. An
                                // empty value, or one that fails to parse, leaves adIntervalMillis
                                // as it was.
                                final String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        //分钟转毫秒
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // showSplash ends false only when checkSplashAllowed() returns
                                // true and either zol is non-empty or adMode is 3. For example, an
                                // empty zol with adMode 2 gives true without calling the check.
                                final String zol = map.get("zol");
                                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3) {
                                    AdConfig.showSplash = true;
                                } else if (!AdConfig.checkSplashAllowed()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                final int closeAd = adConfigModel.getCloseAd();
                                AdConfig.skipAd = closeAd == 1;
                            }
                        } else {
                            final int closeAd = adConfigModel.getCloseAd();
                            AdConfig.skipAd = closeAd == 1;
                        }
                        // Reached after every reply, whichever branch ran.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // retryCount goes 1 → 2 on the first error and 2 → 3 on the second. The
                        // third error sees 3 > 2 and moves on with whatever AdConfig already
                        // holds.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }
                });
    }

    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.skipAd);
        // An empty ad code id forces skipAd whatever the server sent, since the splash request
        // needs that id.
        if (TextUtils.isEmpty(AdConfig.adCodeId())) {
            AdConfig.skipAd = true;
        }
        // The Handler binds to the calling thread, which is the main thread here because replies
        // arrive through RxLife.toMain, and it runs checkAdAndInit 500 ms later.
        new Handler().postDelayed(this::checkAdAndInit, 500);
    }

    /**
     * Passing 0, 0 removes the transition animation whenever this screen closes, including the
     * early exit in initView.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void initUmengSdk() {
        // Called only from checkAdAndInit when ads are not skipped, so analytics start only on
        // that path; the channel string resource is passed as the channel.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }

    /**
     * 初始化Sdk, 加载广告
     */
    private void checkAdAndInit() {
        // With skipAd false the ad SDK is started. Its fail callback turns skipAd on, and the
        // navigation from both callbacks is wrapped in runOnUiThread.
        if (!AdConfig.skipAd) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    AdConfig.skipAd = true;
                    runOnUiThread(() -> goToMainActivity());
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // With showSplash false the SDK is still started, but MainActivity opens with
                    // no splash.
                    if (AdConfig.showSplash) {
                        loadSplashAd2();
                    } else {
                        runOnUiThread(() -> goToMainActivity());
                    }
                }
            });
        } else {
            goToMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd2() {
        // Does nothing unless AdSdkManager reports ready.
        if (!AdSdkManager.isReady()) return;
        Log.i("广告TAG", "开始加载广告" + AdConfig.adCodeId());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // AdScreenUtils supplies the sizes: the image size is the full screen, and the express
        // height is derived from the screen height.
        int screenWidth = AdScreenUtils.getScreenWidth(this);
        int screenHeight = AdScreenUtils.getScreenHeight(this);
        float expressWidth = AdScreenUtils.getExpressWidth(this);
        float expressHeight = AdScreenUtils.getExpressHeight(this, screenHeight);
        Log.d("广告TAG", "loadSplashAd--" + expressWidth + "--" + expressHeight + "--" + screenWidth + "--" + screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.adCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Logs the slot id and both requested sizes as one analytics event before the load starts.
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdConfig.adCodeId() + "_" + "模块渲染尺寸：" + expressWidth + "*" + expressHeight + "-" + "Image尺寸" + screenWidth + "*" + screenHeight);
        TTAdNative ttAdNative = AdSdkManager.getAdManager().createAdNative(this);
        // The final argument, 5000, is the load timeout in milliseconds. Load failure and render
        // failure both go straight to MainActivity.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_fail", AdConfig.adCodeId() + "-" + csjAdError.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_success", "交互类型：" + csjSplashAd.getInteractionType());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                goToMainActivity();
            }

            // A null ad returns with nothing shown. Otherwise the container is made visible, the
            // splash view is placed in it, and the close callback is what leads to MainActivity.
            @Override
            public void onSplashRenderSuccess(@Nullable CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) return;
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_click");
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_close", "关闭类型:" + closeType);
                        goToMainActivity();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_success");
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }
        }, 5000);
    }


    /**
     * Common exit for the skip, failure and close paths: starts MainActivity, empties the splash
     * container when it is bound, then finishes without a transition animation.
     */
    private void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 按包名获取配置
     */
    private void requestChannelConfig() {
        // Uses a fixed package-name key instead of the channel id, and copies six map entries,
        // from appName to three, into AdConfig.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "shark.film.editing");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                String appName = map.get("appName");
                                String huawei = map.get("huawei");
                                String vivo = map.get("vivo");
                                String xiaomi = map.get("xiaomi");
                                String oppo = map.get("oppo");
                                String three = map.get("three");
                                AdConfig.setAppName(appName);
                                AdConfig.setHuawei(huawei);
                                AdConfig.setVivo(vivo);
                                AdConfig.setXiaomi(xiaomi);
                                AdConfig.setOppo(oppo);
                                AdConfig.setThree(three);

                                // From here the reply is handled as in requestAdConfig, except
                                // that status and the channel value are not checked, so only
                                // closeAd 1 can set skipAd in this branch.
                                final int closeAd = adConfigModel.getCloseAd();
                                if (closeAd == 1) {
                                    AdConfig.skipAd = true;
                                }
                                AdConfig.adMode = adConfigModel.getVacation();
                                final String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                final String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        //分钟转毫秒
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                final String zol = map.get("zol");
                                if (TextUtils.isEmpty(zol) && AdConfig.adMode != 3) {
                                    AdConfig.showSplash = true;
                                } else if (!AdConfig.checkSplashAllowed()) {
                                    AdConfig.showSplash = true;
                                } else {
                                    AdConfig.showSplash = false;
                                }
                            } else {
                                final int closeAd = adConfigModel.getCloseAd();
                                AdConfig.skipAd = closeAd == 1;
                            }
                        } else {
                            final int closeAd = adConfigModel.getCloseAd();
                            AdConfig.skipAd = closeAd == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with requestAdConfig, so this path also makes at most
                        // three attempts.
                        if (retryCount > 2) {
                            showMain();
                        } else {
                            retryCount++;
                            requestChannelConfig();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title and
        // full-screen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume and pause to MobclickAgent for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
