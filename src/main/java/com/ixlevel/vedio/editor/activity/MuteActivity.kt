/*
 * Plays a video in a VideoView with a button that silences the preview, and on save writes a copy
 * without its audio track. The prepared listener keeps the view's MediaPlayer so the button can
 * change its volume. The button's selected state is the only record of whether muting was chosen,
 * and processVideo reads it, so saving needs that selection first. Pause and resume carry the
 * playback position across the activity lifecycle.
 */
package com.ixlevel.vedio.editor.activity

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import android.widget.VideoView
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.R.id
import com.ixlevel.vedio.editor.util.FileUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import Jni.VideoUitls
import VideoHandle.EpEditor
import org.jetbrains.anko.startActivity
import shark.film.editing.R

class MuteActivity : BaseFunActivity() {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Position in milliseconds, stored on pause and used whenever playback starts again.
     */
    private var seekPosition = 0

    override fun getLayoutId() = R.layout.activity_fun_mute

    override fun initView() {
        initTopBar(findViewById<QMUITopBarLayout>(id.topbar))
        if (checkVideoPath()) {
            findViewById<VideoView>(id.video_view).apply {
                // Each time the view is prepared, playback resumes at the stored position if it is
                // not already playing, and the new MediaPlayer replaces the stored one.
                setOnPreparedListener {
                    if (!this@apply.isPlaying)
                        this@MuteActivity.findViewById<VideoView>(R.id.video_view).apply {
                            seekTo(seekPosition)
                            start()
                        }
                    this@MuteActivity.mediaPlayer = it
                }
                playVideo(this, videoPath)
            }
            findViewById<QMUIAlphaImageButton>(id.ib_mute).setOnClickListener {
                it.isSelected = !it.isSelected
                // Selected means muted, with volume 0 on both channels and the muted icon;
                // unselected restores full volume.
                if (it.isSelected) {
                    (it as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_mute_c)
                    mediaPlayer?.setVolume(0.0f, 0.0f)
                } else {
                    (it as QMUIAlphaImageButton).setImageResource(R.mipmap.ic_mute)
                    mediaPlayer?.setVolume(1.0f, 1.0f)
                }
            }
            showBannerAd(findViewById(id.fl_first_container), findViewById(id.fl_second_container))
        }
    }

    override fun processVideo() {
        // Without the mute selection there is nothing to save, and a toast says so.
        if (!findViewById<QMUIAlphaImageButton>(id.ib_mute).isSelected) {
            Toast.makeText(this, "未修改，无需保存！", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading("处理中...")
        val outputPath = App.getInstance().cachePath + "/video_" + FileUtils.generateFileName() + videoPath.substring(videoPath.lastIndexOf("."))
        // The command copies the video stream as-is and drops audio with -an, so nothing is
        // re-encoded. The source duration is passed along with it, and the callback receives the
        // output path.
        EpEditor.execCmd("-i $videoPath -vcodec copy -an $outputPath", VideoUitls.getDuration(videoPath), createProcessCallback(outputPath))
    }

    override fun onPause() {
        // Only a playing view is paused, and its position is saved for onResume.
        findViewById<VideoView>(id.video_view).takeIf { it.isPlaying }?.apply {
            seekPosition = currentPosition
            pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(id.video_view).takeIf { !it.isPlaying }?.apply {
            seekTo(seekPosition)
            start()
        }
    }

    companion object Launcher{
        /**
         * Opens MuteActivity with the video path, title and isshow flag as intent extras.
         */
        fun start4(context: Context, path:String, title:String,isShow:Boolean){
            context.startActivity<MuteActivity>("videoPath" to path,"title" to title,"isshow" to isShow)
        }
    }

}
