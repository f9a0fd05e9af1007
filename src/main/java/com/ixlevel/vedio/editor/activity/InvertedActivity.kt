/*
 * Plays a video and, when saved, runs a reverse command on its video track, its audio track or
 * both, chosen by the two checkboxes. savedPosition carries the playback position across onPause
 * and onResume.
 */
package com.ixlevel.vedio.editor.activity

import android.content.Context
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.util.FileUtils
import VideoHandle.EpEditor
import kotlinx.android.synthetic.main.activity_fun_inverted.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import shark.film.editing.R

class InvertedActivity : BaseFunActivity() {
    /**
     * Playback position in milliseconds, saved on pause and restored on resume.
     */
    private var savedPosition: Int = 0

    override fun getLayoutId() = R.layout.activity_fun_inverted

    override fun initView() {
        initTopBar(topBar)
        if (checkVideoPath()) {
            playVideo(video_view, videoPath)
            showBannerAd(rl_content, rl_buttons)
        }
    }

    override fun processVideo() {
        // With neither box checked, nothing runs and a toast asks for at least one.
        if (!cb_inverted_video.isChecked && !cb_inverted_audio.isChecked) {
            toast("至少有一个视频或音频倒放！")
            return
        }
        if (video_view.isPlaying) video_view.pause()
        showLoading("处理中...")
        val cachePath = App.getInstance().cachePath
        val fileName = FileUtils.generateFileName()
        val index = videoPath.lastIndexOf(".")
        val extension = videoPath.substring(index)
        val resultPath = "$cachePath/video_$fileName$extension"
        // This default covers the case where both boxes are checked: it reverses the picture and
        // the sound and uses the superfast encoder preset. The two checks below replace it when
        // only one box is checked.
        var command =
            "-i $videoPath -vf reverse -af areverse -preset superfast $resultPath"
        if (cb_inverted_video.isChecked && !cb_inverted_audio.isChecked) {
            // Video only: just the reverse video filter is applied, so the audio keeps its normal
            // order.
            command = "-i $videoPath -vf reverse $resultPath"
        }
        if (!cb_inverted_video.isChecked && cb_inverted_audio.isChecked) {
            // Audio only: -map 0 keeps every input stream, the video stream is copied unchanged,
            // and only the audio is reversed.
            command =
                "-i $videoPath -map 0 -c:v copy -af areverse $resultPath"
        }
        // Unlike the graffiti save, this command is built and started directly on the UI thread.
        EpEditor.execCmd(
            command,
            Jni.VideoUitls.getDuration(videoPath),
            createProcessCallback(resultPath)
        )
    }

    override fun onResume() {
        super.onResume()
        if(!video_view.isPlaying){
            video_view.seekTo(savedPosition)
            video_view.start()
        }
    }

    override fun onPause() {
        if (video_view.isPlaying) {
            savedPosition = video_view.currentPosition
            video_view.pause()
        }
        super.onPause()
    }

    companion object {
        /**
         * Opens this screen, passing the path, the title and the isshow flag as intent extras.
         */
        fun start(context: Context, path: String, title: String, isshow: Boolean) =
                context.startActivity<InvertedActivity>("videoPath" to path, "title" to title, "isshow" to isshow)
    }
}
