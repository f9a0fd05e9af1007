/*
 * Shared base for video-editing screens. A subclass calls checkVideoPath to read and check the
 * "videoPath" extra and calls initTopBar to add the back and "处理并保存" buttons. Tapping save
 * requests MANAGE_EXTERNAL_STORAGE through PermissionUtils, with processVideo passed as the
 * follow-up. processVideo should hand the editor a listener from createProcessCallback built with
 * the output path. On success the file is scanned into the media store, a SaveEvent is posted on
 * EventBus and the screen closes. On failure the output is removed from the media store and disk,
 * and a toast is shown.
 */
package com.ixlevel.vedio.editor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.entity.SaveEvent;
import com.ixlevel.vedio.editor.util.FileUtils;
import com.ixlevel.vedio.editor.util.MediaUtils;
import com.ixlevel.vedio.editor.util.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import VideoHandle.OnEditorListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import shark.film.editing.R;

/**
 * 通用的功能基类
 */
public abstract class BaseFunActivity extends AdActivity {

    /**
     * Null until checkVideoPath runs, which sets it from the intent.
     */
    protected String videoPath;

    /**
     * 处理视频
     */
    protected abstract void processVideo();

    /**
     * 初始化标题栏
     *
     * @param topBar 标题栏
     */
    protected void initTopBar(QMUITopBarLayout topBar) {
        Intent intent = getIntent();
        topBar.setTitle(intent.getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The button uses the top_bar_right_text id, so the layout can refer to it.
        Button button = topBar.addRightTextButton("处理并保存", R.id.top_bar_right_text);
        button.setTextSize(12.0f);
        button.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        requestStoragePermissionAndProcess();
    }

    /**
     * 检查VideoPath的合法性，如果不合法会Toast提示并结束当前Activity
     *
     * @return 返回检测结果，合法返回true，否则返回false
     */
    protected boolean checkVideoPath() {
        Intent intent = getIntent();
        intent.getBooleanExtra("isshow", false);
        videoPath = intent.getStringExtra("videoPath");
        // finish does not stop the caller, so a subclass must return at once when this gives
        // false.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }


    /**
     * 创建一个视频处理回调
     *
     * @param filePath 处理完成后的文件地址
     * @return 回调处理
     */
    protected OnEditorListener createProcessCallback(final String filePath) {
        // Each handler runs on the UI thread through runOnUiThread, so dismissLoading, Toast and
        // finish work whichever thread the editor calls back on.
        return new OnEditorListener() {
            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> handleFailure(filePath));
            }

            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> handleSuccess(filePath));
            }

            @Override
            public void onProgress(float progress) {
                // Progress is only logged and is not shown in the UI.
                System.out.println("progress: " + progress);
            }

            private void handleFailure(String filePath) {
                dismissLoading();
                try {
                    // Media-store entries are removed before the file itself is deleted below.
                    MediaUtils.deleteVideoByPath(mContext, filePath);
                    MediaUtils.deleteImageByPath(mContext, filePath);
                } catch (SecurityException e) {
                    // 相册中没有这个文件
                }
                FileUtils.deleteFile(filePath);//删除处理失败的视频
                Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
            }

            private void handleSuccess(String filePath) {
                dismissLoading();
                // Scanning makes the new file appear in the gallery, and the SaveEvent tells
                // EventBus subscribers the path of the saved video.
                MediaUtils.scanMediaFile(mContext, filePath);
                EventBus.getDefault().post(new SaveEvent(filePath));
                finish();
            }
        };
    }

    /**
     * 播放指定的视频
     *
     * @param videoView 播放控件
     * @param filePath  视频路径
     */
    protected void playVideo(VideoView videoView, String filePath) {
        videoView.setVideoPath(filePath);
        // Seeking to 0 and starting again when playback ends makes the preview loop.
        videoView.setOnCompletionListener(mp -> {
            videoView.seekTo(0);
            videoView.start();
        });
        videoView.start();
    }

    /**
     * 请求存储权限，申请通过了再处理
     */
    protected void requestStoragePermissionAndProcess() {
        PermissionUtils.requestPermissions(this, BaseFunActivity.this::processVideo
                , "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

}
