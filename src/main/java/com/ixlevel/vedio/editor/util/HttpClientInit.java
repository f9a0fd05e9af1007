/*
 * Sets up app-wide RxHttp networking: an OkHttpClient that stores cookies in a file under the
 * external cache directory, with 10-second connect, read and write timeouts and debug logging. It
 * also sets a disk response cache that serves stored responses only when the network request
 * fails. The time parameter is left out of cache keys, so requests that differ only in it share
 * one entry. Each call to initHttp replaces the global client and cache settings.
 */
package com.ixlevel.vedio.editor.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpClientInit {
    static{
        new OkHttpClient.Builder()
                .build();
    }

    public static void initHttp(Application application) {

        //Cookie 保存在本地缓存目录
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");

        //初始化全局配置：Cookie、超时时间与 https
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(file))//使用本地目录保存 Cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        RxHttp.setDebug(true, true);

        //设置缓存目录与缓存模式（请求网络失败时读取缓存）
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        //设置 time 参数键
        RxHttpPlugins.setExcludeCacheKeys("time");

    }
}
