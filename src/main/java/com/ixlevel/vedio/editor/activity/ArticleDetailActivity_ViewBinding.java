/*
 * Butter Knife binder for ArticleDetailActivity: the constructor finds the top bar, the progress
 * web view and the first banner container by id and puts them in the activity's fields, and it
 * throws if a view is missing or of the wrong type. unbind clears those fields and drops the
 * activity reference, so call it only once.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevel.vedio.editor.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
