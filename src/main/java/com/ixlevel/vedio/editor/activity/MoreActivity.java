/*
 * Shows a two-column grid of items from DataModel.getData2(). Tapping an item stores it and calls
 * showAd. When handleNavigation runs, the stored item is opened in SimplePlayer with its name and
 * content.
 */
package com.ixlevel.vedio.editor.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixlevel.vedio.editor.R;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.adapter.ZxAdapter;
import com.ixlevel.vedio.editor.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class MoreActivity extends AdActivity {
    private ZxAdapter adapter = new ZxAdapter();

    /**
     * Item tapped last and waiting for handleNavigation; null when nothing is pending.
     */
    private DataModel selectedItem;

    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return shark.film.editing.R.layout.activity_more;
    }

    @Override
    protected void initView() {
        // 标题栏
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUITopBarLayout) findViewCached(R.id.topbar)).setTitle("剪辑入门");

        // 列表
        ((RecyclerView) findViewCached(R.id.rv)).setLayoutManager(new GridLayoutManager(mActivity, 2));
        ((RecyclerView) findViewCached(R.id.rv)).setAdapter(adapter);
        adapter.setList(DataModel.getData2());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View it, int position) {
                // Refers to the field through MoreActivity.this because the callback parameter
                // named adapter shadows it.
                selectedItem = MoreActivity.this.adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void handleNavigation() {
        super.handleNavigation();
        // The item is read when the posted runnable runs and then cleared, so a later
        // handleNavigation with no new tap opens nothing.
        findViewCached(R.id.topbar).post(new Runnable() {
            @Override
            public final void run() {
                if (selectedItem != null) {
                    SimplePlayer.start(MoreActivity.this.mActivity, selectedItem.getName(), selectedItem.getContent());
                }
                selectedItem = null;
            }
        });
    }

    /**
     * Lazy view lookup: found views are reused, while null results are looked up again on each
     * call.
     */
    public View findViewCached(int id) {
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

    /**
     * Exposes the grid's adapter, whose list is set once in initView.
     */
    public final ZxAdapter getAdapter() {
        return adapter;
    }
}
