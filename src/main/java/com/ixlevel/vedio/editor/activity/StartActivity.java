/*
 * A launch screen that asks PrivacyDialog to show the privacy prompt. If showPrivacy returns
 * false, LauncherActivity opens at once. Otherwise declining only finishes this screen, and
 * accepting opens LauncherActivity. Every path finishes this activity, so back never returns here.
 */
package com.ixlevel.vedio.editor.activity;

import com.ixlevel.vedio.editor.base.BaseActivity;
import com.ixlevel.vedio.editor.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import shark.film.editing.R;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // A true return means the dialog's buttons will decide what happens next.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }

        })) {
            AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
