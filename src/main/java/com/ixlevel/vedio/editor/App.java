/*
 * Gives the rest of the app one shared Application object, reached through getInstance, plus
 * helpers that return cache, temp and public media folder paths and create them when needed.
 * onCreate stores the instance first and then sets up permissions, swipe-back, HTTP, the LitePal
 * database and a pre-init of the Umeng SDK. MultiDex is installed in attachBaseContext, which runs
 * before onCreate.
 */
package com.ixlevel.vedio.editor;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.ixlevel.vedio.editor.ad.AdConfig;
import com.ixlevel.vedio.editor.util.FileUtils;
import com.ixlevel.vedio.editor.util.HttpClientInit;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import com.hjq.permissions.XXPermissions;

import java.io.File;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {

    public static App getInstance() {
        return instance;
    }

    /**
     * Set in onCreate, so getInstance returns null for any code that runs before the application
     * is created.
     */
    private static App instance;

    /**
     * Prefers the external cache folder and falls back to the internal one when external storage
     * gives no folder or the folder is missing.
     */
    public String getCachePath() {
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the "temp" folder under the cache path and tries to create it when needed; the path
     * is returned even if mkdirs reports false.
     */
    public String getCacheTempPath() {
        File file = new File(getCachePath() + "/temp");
        if (!file.exists()) {
            boolean created = file.mkdirs();
            System.out.println("getCacheTempPath: " + created);
        } else {
            if (file.isFile()) {
                boolean created = file.mkdirs();
                System.out.println("getCacheTempPath: " + created);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * The parent of the public Pictures folder is the root of shared external storage.
     */
    public File getPicturesParentDir() {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getParentFile();
    }

    /**
     * Builds a folder named after the app_name string inside the public Movies folder and creates
     * it if it is absent.
     */
    public String getMoviesAppPath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath();
        String dirPath = path + "/" + getText(R.string.app_name);
        boolean created = FileUtils.makeDirs(dirPath);
        System.out.println("getImagePath: " + created);
        return dirPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the SDK setup below, so those calls and later code can already reach
        // getInstance.
        instance = this;
        XXPermissions.setDebugMode(true);
        QMUISwipeBackActivityManager.init(this);
        HttpClientInit.initHttp(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.appKey, getString(shark.film.editing.R.string.channel));
    }

}
