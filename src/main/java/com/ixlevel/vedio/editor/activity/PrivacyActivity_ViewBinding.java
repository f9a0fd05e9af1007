/*
 * Butter Knife binder for PrivacyActivity. The constructor finds the required WebView and top bar
 * in the source view and assigns them to the activity's fields, and findRequiredViewAsType throws
 * if an id is missing or has the wrong type. unbind clears those fields and the binder's own
 * reference.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        this.target = null;
        target.webView = null;
        target.topBar = null;
    }
}
