package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shark.film.editing.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity activity, View view) {
        super();
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
    }
}
