package com.ixlevel.vedio.editor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.entity.RefreshDetailsTaibenEvent;
import com.ixlevel.vedio.editor.entity.RefreshMainEvent;
import com.ixlevel.vedio.editor.entity.SuspendData;
import com.ixlevel.vedio.editor.entity.TaibenFolderItemModel;
import com.ixlevel.vedio.editor.entity.TaibenModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.TuplesKt;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import shark.film.editing.R;

public final class DetailsTaibenActivity extends AdActivity {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    private long taibenId;
    private TaibenModel mTaiben;
    private int actionState = -1;

    @Override
    protected void handleNavigation() {
        super.handleNavigation();
        // 点击全屏按钮后（actionState 为 2）打开全屏页
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                if (DetailsTaibenActivity.this.actionState == 2) {
                    e.e.a.a.a.a.b.a().postValue(new SuspendData());
                    FullActivity.Starter.launch(DetailsTaibenActivity.this, DetailsTaibenActivity.this.taibenId);
                }
            }
        });
    }

    public View findCachedView(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, long j2) {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, DetailsTaibenActivity.class, new kotlin.Pair[]{TuplesKt.to("Id", Long.valueOf(j2))});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_taiben;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("台本详情");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DetailsTaibenActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addRightImageButton(R.mipmap.ic_delete, R.id.top_bar_right_image1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(DetailsTaibenActivity.this);
                builder.setMessage("确定删除" + DetailsTaibenActivity.this.mTaiben.getTitle() + "？");
                builder.addAction("取消", DismissDialogListener.INSTANCE);
                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog qMUIDialog, int i2) {
                        qMUIDialog.dismiss();
                        LitePal.deleteAll(TaibenFolderItemModel.class, "taibenId=?", String.valueOf(DetailsTaibenActivity.this.mTaiben.getId()));
                        LitePal.delete(TaibenModel.class, DetailsTaibenActivity.this.mTaiben.getId());
                        EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
                        DetailsTaibenActivity.this.finish();
                    }
                });
                builder.show();
            }
        });
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addRightImageButton(R.mipmap.ic_edit, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ModifyTaibenActivity.Companion.startWithId(DetailsTaibenActivity.this, DetailsTaibenActivity.this.mTaiben.getId());
            }
        });
        long longExtra = getIntent().getLongExtra("Id", 0L);
        this.taibenId = longExtra;
        if (longExtra == 0) {
            finish();
            return;
        }
        Object find = LitePal.find(TaibenModel.class, longExtra);
        this.mTaiben = (TaibenModel) find;
        updateViews();
        ((QMUIAlphaImageButton) findCachedView(R.id.btnFull)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DetailsTaibenActivity.this.actionState = 2;
                DetailsTaibenActivity.this.handleNavigation();
            }
        });
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.bannerView);
        View findViewById = findViewById(R.id.bannerView2);
        showBannerAd(frameLayout, (ViewGroup) findViewById);
    }

    private final void updateViews() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText(this.mTaiben.getTitle());
        TextView textView2 = (TextView) findCachedView(R.id.tv_taiben);
        textView2.setText(this.mTaiben.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doRefreshDetailsTaibenEvent(RefreshDetailsTaibenEvent refreshDetailsTaibenEvent) {
        Object find = LitePal.find(TaibenModel.class, this.mTaiben.getId());
        this.mTaiben = (TaibenModel) find;
        updateViews();
    }
}
