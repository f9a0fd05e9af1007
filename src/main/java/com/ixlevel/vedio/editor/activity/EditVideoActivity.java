/*
 * Lets the user pick a sticker from a horizontal list, previews it over the playing video, and on
 * save burns it into a new copy of the video with ffmpeg. initView puts the title and video path
 * on the activity's own intent before the inherited top bar, path check and player are set up.
 * processVideo writes the chosen drawable to a cache PNG, then hands EpEditor a filter command
 * whose result goes to createProcessCallback. onPause and onResume share savedPosition so playback
 * resumes where it stopped.
 */
package com.ixlevel.vedio.editor.activity;

import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.App;
import com.ixlevel.vedio.editor.adapter.StickerAdapter;
import com.ixlevel.vedio.editor.util.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import VideoHandle.EpEditor;
import shark.film.editing.R;

/**
 * 视频水印：选择贴纸，叠加在视频中央
 */
public class EditVideoActivity extends BaseFunActivity {

    // 选中的贴纸，0 为未选择
    private int sticker;
    /**
     * Playback position in milliseconds from VideoView.getCurrentPosition, saved only when the
     * activity pauses during playback; it starts at 0, so the first onResume seeks to the
     * beginning.
     */
    private int savedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_video;
    }

    @Override
    protected void initView() {
        // The incoming path arrives as "paramsPath1" and is put back on the same intent as
        // "videoPath", next to a fixed title, so this must run before initTopBar and
        // checkVideoPath below.
        getIntent().putExtra("title", "视频水印").putExtra("videoPath", getIntent().getStringExtra("paramsPath1"));
        initTopBar(findViewById(R.id.topbar));
        // A failed check returns before the player, sticker list and banner ads are set up, so
        // none of them exist on that screen.
        if (!checkVideoPath()) {
            return;
        }
        playVideo(findViewById(R.id.video_view), videoPath);
        StickerAdapter adapter = new StickerAdapter(R.layout.item_sticker);
        // Adapter items are drawable resource ids; the chosen id is kept in sticker for
        // processVideo and also shown in the preview ImageView.
        adapter.setOnItemClickListener((a, view, position) -> {
            sticker = adapter.getItem(position);
            ((ImageView) findViewById(R.id.iv_sticker)).setImageResource(sticker);
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_sticker);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        showBannerAd(findViewById(R.id.fl_first_container), findViewById(R.id.fl_second_container));
    }

    @Override
    protected void processVideo() {
        // Android resource ids are never 0, so 0 reliably means no sticker has been tapped yet.
        if (sticker == 0) {
            Toast.makeText(this, "未修改，无需保存！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 贴纸图片先写入缓存文件，供ffmpeg读取
        String stickerPath = App.getInstance().getCacheTempPath() + "/sticker.png";
        // openRawResource returns the drawable's file bytes unchanged, and try-with-resources
        // closes both streams even when the copy fails; the same sticker.png is overwritten on
        // every save.
        try (InputStream in = getResources().openRawResource(sticker);
             FileOutputStream out = new FileOutputStream(stickerPath)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Returns before showLoading, so a failed copy leaves no loading dialog to dismiss.
            Toast.makeText(this, "处理失败，贴纸读取错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("处理中...");
        // The output keeps the input's extension, e.g. ".../trip.mp4" gives
        // ".../video_<name>.mp4". In the filter, scale2ref takes iw from the video and main_a from
        // the sticker, so the sticker keeps its aspect ratio: for a 1280x720 video and a 400x200
        // sticker, w = 320, h = 320 / 2 = 160, and overlay places it at ((1280-320)/2,
        // (720-160)/2) = (480, 280).
        String outputPath = App.getInstance().getCachePath() + "/video_" + FileUtils.generateFileName() + videoPath.substring(videoPath.lastIndexOf("."));
        // 贴纸宽度为视频宽度的1/4，居中叠加
        EpEditor.execCmd("-i " + videoPath + " -i " + stickerPath
                        + " -filter_complex [1:v][0:v]scale2ref=w=iw/4:h=ow/main_a[s][v];[v][s]overlay=(W-w)/2:(H-h)/2 " + outputPath,
                Jni.VideoUitls.getDuration(videoPath), createProcessCallback(outputPath));
    }

    /**
     * The position is read before pause and only while playing, so a screen that is already paused
     * keeps its earlier saved position.
     */
    @Override
    protected void onPause() {
        VideoView videoView = findViewById(R.id.video_view);
        if (videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoView videoView = findViewById(R.id.video_view);
        // Runs after super.onResume and also on the first resume, when savedPosition is still 0;
        // if playback is already running it is left alone.
        if (!videoView.isPlaying()) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }
}
