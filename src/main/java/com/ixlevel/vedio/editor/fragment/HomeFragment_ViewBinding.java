/*
 * Connects HomeFragment's four view fields to views in the inflated layout and sends clicks on
 * qib1 to qib4 into HomeFragment.onClick. ButterKnife's findRequired* helpers fail with an error
 * that quotes the description string if an id is missing or the view has the wrong type, so the
 * layout must contain every id used here. unbind only clears the view fields; it leaves the click
 * listeners on the views.
 */
package com.ixlevel.vedio.editor.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a quick double tap calls onClick only once. The same wrapper is used for all four
        // buttons.
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * The target is copied to a local before the field is nulled, so the fragment's views can
     * still be cleared. A second call would throw, because this.target is already null by then.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        this.target = null;
        target.list = null;
        target.topBar = null;
        target.rv = null;
        target.flFeed = null;
    }
}
