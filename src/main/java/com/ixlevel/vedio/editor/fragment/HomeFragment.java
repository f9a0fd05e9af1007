/*
 * Runs the home screen: a horizontal list and a three-column grid are filled from DataModel data,
 * and taps on the four qib buttons or on any item store a navigation target before calling
 * showAd(). When the AdFragment base class invokes handleNavigation, that target is read and the
 * matching activity or the video player is started. navigationTarget and selectedItem are the
 * state shared between the click handlers and handleNavigation, so a click must set them before
 * showAd() is called.
 */
package com.ixlevel.vedio.editor.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlevel.vedio.editor.activity.LupinActivity;
import com.ixlevel.vedio.editor.activity.MoreActivity;
import com.ixlevel.vedio.editor.activity.MyVideoActivity;
import com.ixlevel.vedio.editor.activity.SimplePlayer;
import com.ixlevel.vedio.editor.activity.TcqActivity;
import com.ixlevel.vedio.editor.ad.AdFragment;
import com.ixlevel.vedio.editor.adapter.Vedio1Adapter;
import com.ixlevel.vedio.editor.adapter.VedioAdapter;
import com.ixlevel.vedio.editor.decoration.GridSpaceItemDecoration;
import com.ixlevel.vedio.editor.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shark.film.editing.R;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * Button targets are 0 to 3, and QIB6 (5) marks a tap on a list item rather than a button;
     * NONE is only the starting value.
     */
    private static final int NONE = -1;
    private static final int QIB1 = 0;
    private static final int QIB2 = 1;
    private static final int QIB3 = 2;
    private static final int QIB4 = 3;
    private static final int QIB6 = 5;

    /**
     * handleNavigation reads this field but never resets it, so it keeps the last choice until
     * another click overwrites it.
     */
    int navigationTarget = NONE;
    private VedioAdapter vedioAdapter;
    private Vedio1Adapter vedio1Adapter;
    /**
     * Set only by item taps, and cleared at the end of every handleNavigation run, so it cannot
     * carry over to a later button navigation.
     */
    private com.ixlevel.vedio.editor.entity.DataModel selectedItem;

    /**
     * Needs the bound list and rv views, so it runs from initView after binding; each adapter gets
     * its own DataModel data set.
     */
    private void setupAdapters() {
        vedioAdapter = new VedioAdapter(com.ixlevel.vedio.editor.entity.DataModel.getData());
        vedio1Adapter = new Vedio1Adapter(com.ixlevel.vedio.editor.entity.DataModel.getData1());

        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both gaps are given in dp and converted to pixels for the current screen; for example,
        // at a density of 3 they become 42 and 54 px.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 18)));
        list.setAdapter(vedioAdapter);
        rv.setAdapter(vedio1Adapter);

        // The handlers read items from the adapter fields rather than from the adapter argument;
        // these are the same objects registered just above.
        vedioAdapter.setOnItemClickListener((adapter, view, position) -> onCourseItemClick(adapter, view, position));
        vedio1Adapter.setOnItemClickListener((adapter, view, position) -> onTemplateItemClick(adapter, view, position));
    }

    /**
     * Both item handlers use the same QIB6 target, so handleNavigation does not know which list
     * the tap came from and only uses selectedItem's name and content.
     */
    private void onCourseItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        navigationTarget = QIB6;
        selectedItem = vedioAdapter.getItem(position);
        showAd();
    }

    private void onTemplateItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        navigationTarget = QIB6;
        selectedItem = vedio1Adapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("知识课堂");
        showFeedAd(flFeed);
        setupAdapters();
    }

    @Override
    protected void handleNavigation() {
        // The navigation is posted to the list's message queue, so it runs on the UI thread after
        // the current work; the target is read when the runnable runs, not when it is posted.
        list.post(new Runnable() {
            @Override
            public void run() {
                int target = navigationTarget;
                if (target == QIB1) {
                    startActivity(new Intent(mContext, LupinActivity.class));
                } else if (target == QIB2) {
                    startActivity(new Intent(mContext, TcqActivity.class));
                } else if (target == QIB3) {
                    startActivity(new Intent(mContext, MoreActivity.class));
                } else if (target == QIB4) {
                    startActivity(new Intent(mContext, MyVideoActivity.class));
                } else if (target == QIB6 && selectedItem != null) {
                    SimplePlayer.start(getContext(), selectedItem.getName(), selectedItem.getContent());
                }
                // This is cleared on every branch, including when a button target was used or
                // nothing matched.
                selectedItem = null;
            }
        });
    }

    /**
     * Ids it does not recognise return before showAd(), so no ad is shown and the stored target
     * stays as it was.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                navigationTarget = QIB1;
                break;
            case R.id.qib2:
                navigationTarget = QIB2;
                break;
            case R.id.qib3:
                navigationTarget = QIB3;
                break;
            case R.id.qib4:
                navigationTarget = QIB4;
                break;
            default:
                return;
        }
        showAd();
    }
}
