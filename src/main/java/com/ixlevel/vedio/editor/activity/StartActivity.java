package com.ixlevel.vedio.editor.activity;

import com.ixlevel.vedio.editor.base.BaseActivity;
import com.ixlevel.vedio.editor.view.PrivacyDialog;

import org.jetbrains.anko.g.a;

import shark.film.editing.R;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                a.c(StartActivity.this, LauncherActivity.class);
                finish();
            }

        })) {
            a.c(StartActivity.this, LauncherActivity.class);
            finish();
        }
    }
}
