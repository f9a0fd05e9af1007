/*
 * Fills PlayFrament's four view fields by id from the inflated layout, where
 * findRequiredViewAsType fails at once if a view is absent or of another type. unbind clears the
 * same fields and the stored target so the views are not held after the layout goes away.
 */
package com.ixlevel.vedio.editor.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

public class PlayFrament_ViewBinding implements Unbinder {
    private PlayFrament target;

    public PlayFrament_ViewBinding(PlayFrament target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.btn_list = Utils.findRequiredViewAsType(view, R.id.btn_list, "field 'btn_list'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after the stored reference is
        // dropped.
        PlayFrament target = this.target;
        this.target = null;
        target.list = null;
        target.btn_list = null;
        target.flFeed = null;
        target.topBar = null;
    }
}
