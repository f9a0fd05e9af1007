/*
 * Lists the device's videos from MediaUtils in a list and opens a tapped one in SimplePlayer.
 * initView builds an empty adapter, then either loads at once or shows a prompt whose button asks
 * for storage permission and loads once it is granted. loadVideos hides that prompt and fills the
 * adapter from MediaUtils' callback, and onRefresh runs it again. Views are looked up through
 * viewById, which keeps each findViewById result in a map keyed by layout id.
 */
package com.ixlevel.vedio.editor.activity;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.adapter.MyVideoAdapter;
import com.ixlevel.vedio.editor.util.PermissionUtils;
import com.ixlevel.vedio.editor.view.SlideRecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import java.util.ArrayList;
import java.util.HashMap;

import shark.film.editing.R;

public final class MyVideoActivity extends AdActivity {

    private MyVideoAdapter adapter;

    /**
     * Created on the first viewById call and shared by every lookup in this activity.
     */
    private HashMap<Integer, View> viewCache;

    private void prepareReload() {

    }

    private void loadVideos() {
        ((QMUIEmptyView) viewById(R.id.empty_view)).hide();
        MediaUtils.loadVideos(this, (videos) -> {
            adapter.setList(videos);
            // The empty layout is set only after the first result, so it does not show while the
            // first load is still running.
            adapter.setEmptyView(R.layout.layout_empty);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) viewById(R.id.top_bar_my_video)).setTitle("我的视频");
        ((QMUITopBarLayout) viewById(R.id.top_bar_my_video)).addLeftBackImageButton().setOnClickListener(view -> finish());
        // Starts with no rows; rows come only from loadVideos.
        adapter = new MyVideoAdapter(new ArrayList<>());
        adapter.setListener(new MyVideoAdapter.OnVideoActionListener() {
            @Override
            public void onItemClick(MediaModel item) {
                // The item's name becomes the player title and its path the video source, matching
                // start's (title, videoUrl) order.
                SimplePlayer.start(mActivity, item.getName(), item.getPath());
            }

            @Override
            public void onDeleted() {
                MyVideoActivity.this.prepareReload();
            }
        });
        SlideRecyclerView recyclerView = (SlideRecyclerView) viewById(R.id.recycler_my_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Either permission is enough to load. The prompt appears only when both are missing, and
        // its button requests only MANAGE_EXTERNAL_STORAGE.
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                || XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadVideos();
        } else {
            ((QMUIEmptyView) viewById(R.id.empty_view)).show(false, "未授予访问存储权限，无法访问本地" + getTitle() + "！", "", "去授权", view ->
                    PermissionUtils.requestPermissions(MyVideoActivity.this, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            ((QMUIEmptyView) viewById(R.id.empty_view)).show(true, "正在加载...", null, null, null);
                            // The loading message set just above lasts only until loadVideos hides
                            // the empty view again.
                            loadVideos();
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE));
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Reloads after the base refresh so the list matches what is now on storage.
        loadVideos();
    }

    // Finds a view by id and keeps it for later lookups.
    public View viewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored too, but get then returns null, so an id missing from
        // the layout is searched again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
