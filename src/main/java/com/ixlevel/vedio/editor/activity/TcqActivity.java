/*
 * Lists saved TaibenModel records from LitePal, newest id first, and opens DetailsTaibenActivity
 * for a tapped row. The top bar's sort button flips the ascending flag and queries again in that
 * order. The add button calls showAd, and the overridden handleNavigation opens
 * ModifyTaibenActivity after its super call. doRefreshMainEvent is an EventBus handler on the main
 * thread that either puts one newly created record at the top or reloads the whole list.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.adapter.TaibenAdapter;
import com.ixlevel.vedio.editor.entity.RefreshMainEvent;
import com.ixlevel.vedio.editor.entity.TaibenModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import shark.film.editing.R;

public final class TcqActivity extends AdActivity {

    private TaibenAdapter adapter;

    /**
     * False at first, matching the initial id-desc query.
     */
    private boolean ascending;

    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tcq;
    }

    @Override
    protected void initView() {

        ((QMUITopBarLayout) viewById(R.id.top_bar_tcq)).setTitle("提词器");
        ((QMUITopBarLayout) viewById(R.id.top_bar_tcq)).addLeftBackImageButton().setOnClickListener(view -> finish());
        ((QMUITopBarLayout) viewById(R.id.top_bar_tcq)).addRightTextButton("排序", R.id.top_bar_right_image).setOnClickListener(view -> {
            // Each tap flips the order: the first tap switches to id asc and the second goes back
            // to id desc.
            ascending = !ascending;
            if (ascending) {
                adapter.setList(LitePal.order("id asc").find(TaibenModel.class));
            } else {
                adapter.setList(LitePal.order("id desc").find(TaibenModel.class));
            }

        });
        // Newest first, which is why ascending starts as false.
        adapter = new TaibenAdapter(LitePal.order("id desc").find(TaibenModel.class));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Passes the record's database id, not its row position.
            DetailsTaibenActivity.Companion.start(mActivity, adapter.getItem(position).getId());
        });
        RecyclerView recyclerView = (RecyclerView) viewById(R.id.recycler_main_taiben);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty);
        // The add button only calls showAd here.
        viewById(R.id.btn_add_taiben).setOnClickListener(view -> showAd());
    }

    @Override
    protected void handleNavigation() {
        super.handleNavigation();
        // Posting runs the start after super.handleNavigation returns and the view's queued work
        // has run.
        viewById(R.id.top_bar_tcq).post(() -> {
            ModifyTaibenActivity.Companion.start(mActivity);
        });
    }

    // Finds a view by id and keeps it for later lookups.
    public View viewById(int id) {
        // Shares the caching rule of MyVideoActivity's viewById: a null result is stored, but it
        // is looked up again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final boolean isAscending() {
        return ascending;
    }

    public final void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshMainEvent(RefreshMainEvent event) {
        // Any type other than "Create" or "Refresh" is ignored.
        switch (event.getType()) {
            case "Create": {
                // An id of 0 is skipped. Otherwise the record is fetched by id and put at index 0,
                // even when the list is sorted ascending, and the list scrolls to it.
                if (event.getId() != 0) {
                    TaibenModel taiben = LitePal.find(TaibenModel.class, event.getId());
                    adapter.addData(0, taiben);
                    ((RecyclerView) viewById(R.id.recycler_main_taiben)).scrollToPosition(0);
                }
                break;
            }
            case "Refresh": {
                // Reloads in id desc order whatever the ascending flag says, and leaves the flag
                // unchanged.
                adapter.setList(LitePal.order("id desc").find(TaibenModel.class));
                break;
            }
        }
    }
}
