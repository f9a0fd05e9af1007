/*
 * Butter Knife view binding for LauncherActivity: the constructor finds the splash container
 * FrameLayout in the given view and stores it on the activity, and unbind clears it.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shark.film.editing.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity activity, View view) {
        super();
        this.target = activity;
        // findRequiredViewAsType throws, naming mSplashContainer, if the id is absent or the view
        // is not a FrameLayout.
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        this.target = null;
        target.mSplashContainer = null;
    }
}
