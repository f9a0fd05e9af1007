/*
 * Common base for the app's screens. onCreate sets the layout from getLayoutId, binds ButterKnife
 * views, registers with the default EventBus when the class allows it, and only then calls
 * initView, so subclasses can use bound views there. A single loading dialog is kept and replaced
 * on each showLoading, and it is dismissed on destroy along with the EventBus unregistration.
 * Short tip dialogs close themselves after 1.5 s. onRestart is forwarded to the onRefresh hook,
 * and back presses pass through doOnBackPressed so subclasses can intercept them.
 */
package com.ixlevel.vedio.editor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * At most one loading dialog exists at a time; null means none is showing.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout must be set before ButterKnife.bind can find views, and both must be done
        // before initView uses them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        try {
            // When registration fails, isRegistered stays false, so onDestroy skips unregistering.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法，不需要注册
        }
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires only when returning from the stopped state, never on the first start, so
        // onRefresh is not called at creation.
        onRefresh();
    }

    /**
     * 页面重新回到前台
     */
    protected void onRefresh() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Default back behaviour; an override that does not call this keeps the screen open.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected void showLoading(String msg) {
        // Dismissing first keeps repeated calls from stacking several loading dialogs.
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        // create(false) makes the dialog non-cancelable, so it stays until dismissLoading is
        // called.
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    protected void showWarningTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    private void showTip(View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The dismissal is posted on the given view's handler, 1500 ms after the tip is shown.
        view.postDelayed(dialog::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the loading dialog from outliving the activity window.
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
