/*
 * Shows one TaibenModel row from the LitePal database, chosen by the long "Id" extra that
 * Companion.start sets, and offers delete, edit and full-screen actions. initView loads the row
 * into mTaiben and fills the title and content views through updateViews, and every view lookup is
 * cached by findCachedView. Deletion posts a RefreshMainEvent; a RefreshDetailsTaibenEvent reloads
 * the row and redraws it.
 */
package com.ixlevel.vedio.editor.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.entity.RefreshDetailsTaibenEvent;
import com.ixlevel.vedio.editor.entity.RefreshMainEvent;
import com.ixlevel.vedio.editor.entity.SuspendData;
import com.ixlevel.vedio.editor.entity.TaibenFolderItemModel;
import com.ixlevel.vedio.editor.entity.TaibenModel;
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
    private HashMap viewCache;
    private long taibenId;
    private TaibenModel mTaiben;
    /**
     * Stays -1 until the full-screen button sets it to 2, the only value handleNavigation acts on.
     */
    private int actionState = -1;

    /**
     * Runs the superclass step, then posts the check to the top bar's queue so it runs after the
     * current UI work. actionState is not reset, so once it is 2 every later call opens
     * FullActivity again with the same taibenId.
     */
    @Override
    protected void handleNavigation() {
        super.handleNavigation();
        // 点击全屏按钮后（actionState 为 2）打开全屏页
        findCachedView(R.id.topBar).post(new Runnable() {
            @Override
            public final void run() {
                if (DetailsTaibenActivity.this.actionState == 2) {
                    e.e.a.a.a.a.b.a().postValue(new SuspendData());
                    FullActivity.Starter.launch(DetailsTaibenActivity.this, DetailsTaibenActivity.this.taibenId);
                }
            }
        });
    }

    /**
     * Searches with findViewById only on the first request for an id. A null result is stored too,
     * but a stored null cannot be told apart from a miss, so a missing id is searched again on
     * each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The Long extra under "Id" is what initView reads back, with a default of 0.
         */
        public final void start(Context context, long id) {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, DetailsTaibenActivity.class, new kotlin.Pair[]{TuplesKt.to("Id", Long.valueOf(id))});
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
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addRightTextButton("删除", R.id.top_bar_right_image1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(DetailsTaibenActivity.this);
                // mTaiben must be loaded by the time delete is tapped, because the message uses
                // its title.
                builder.setMessage("确定删除" + DetailsTaibenActivity.this.mTaiben.getTitle() + "？");
                builder.addAction("取消", DismissDialogListener.INSTANCE);
                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Folder rows pointing at this record are deleted first, so none is left
                        // naming a deleted id.
                        LitePal.deleteAll(TaibenFolderItemModel.class, "taibenId=?", String.valueOf(DetailsTaibenActivity.this.mTaiben.getId()));
                        LitePal.delete(TaibenModel.class, DetailsTaibenActivity.this.mTaiben.getId());
                        EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
                        DetailsTaibenActivity.this.finish();
                    }
                });
                builder.show();
            }
        });
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addRightTextButton("编辑", R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // This screen redraws only when a RefreshDetailsTaibenEvent arrives.
                ModifyTaibenActivity.Companion.startWithId(DetailsTaibenActivity.this, DetailsTaibenActivity.this.mTaiben.getId());
            }
        });
        long id = getIntent().getLongExtra("Id", 0L);
        this.taibenId = id;
        // 0 is getLongExtra's default, so a launch without the extra closes the screen before the
        // database read and the banner setup.
        if (id == 0) {
            finish();
            return;
        }
        this.mTaiben = LitePal.find(TaibenModel.class, id);
        updateViews();
        findCachedView(R.id.btnFull).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Set before the call because handleNavigation reads it inside the posted
                // runnable.
                DetailsTaibenActivity.this.actionState = 2;
                DetailsTaibenActivity.this.handleNavigation();
            }
        });
        showBannerAd((FrameLayout) findCachedView(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private final void updateViews() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText(this.mTaiben.getTitle());
        TextView textView2 = (TextView) findCachedView(R.id.tv_taiben);
        textView2.setText(this.mTaiben.getContent());
    }

    /**
     * Delivered on the main thread, so the views are updated directly; it re-reads the row by the
     * id of the model already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doRefreshDetailsTaibenEvent(RefreshDetailsTaibenEvent refreshDetailsTaibenEvent) {
        this.mTaiben = LitePal.find(TaibenModel.class, this.mTaiben.getId());
        updateViews();
    }
}
