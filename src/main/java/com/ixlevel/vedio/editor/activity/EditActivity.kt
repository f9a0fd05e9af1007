/*
 * Shows a video whose path arrives as an intent extra, loops it in a VideoView and fits a sticker
 * container to the video's aspect ratio. On startup the "type" extra at once forwards the path to
 * one of six editing screens, and a grid offers the same six choices again. A SaveEvent delivered
 * on the main thread swaps in a new path and re-prepares the player. The save button copies the
 * current path into the app's movies folder, and a main-looper handler polls playback so the
 * play/pause icon tracks the player.
 */
package com.ixlevel.vedio.editor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.ad.AdActivity
import com.ixlevel.vedio.editor.adapter.TypeAdapter
import com.ixlevel.vedio.editor.entity.SaveEvent
import com.ixlevel.vedio.editor.util.FileUtils
import com.quexin.pickmedialib.MediaUtils
import kotlinx.android.synthetic.main.activity_edit.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import shark.film.editing.R
import java.io.File

class EditActivity : AdActivity() {
    protected var videoPath: String? = null
    private var currentPosition = 0
    private var videoWidth = 0
    private var videoHeight = 0
    private var duration: String? = null
    private var type = 0

    override fun getLayoutId() = R.layout.activity_edit

    override fun initView() {
        topBar!!.setTitle("编辑")
        topBar!!.addLeftBackImageButton().setOnClickListener { finish() }
        topBar!!.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener {
            // The copy keeps the source extension: for "/a/b.mp4", lastIndexOf(".") is 4 and
            // substring(4) is ".mp4", appended after the generated name.
            val saved = FileUtils.copyFile(
                videoPath,
                App.getInstance().getMoviesAppPath() + "/video_" + FileUtils.generateFileName() + videoPath?.lastIndexOf(".")?.let {
                    videoPath?.substring(it)
                }
            )
            Toast.makeText(mContext, if (saved) "保存成功~" else "保存失败~", Toast.LENGTH_SHORT).show()
            if (saved) finish()
        }
        // The type is read before the path is checked; a missing extra defaults to 0 and selects
        // the CcActivity branch below.
        type = intent.getIntExtra("type", 0)
        // The getter also assigns videoPath and finishes the activity on failure, so it must run
        // before initVideoPlayer; on failure the early return skips the auto-forward.
        if (isVideoPathValid) {
            initVideoPlayer()
            initTypeList()
        } else return
        // These launches pass false as the last argument, while the grid below passes true for
        // every choice except 4; only case 4 also finishes this activity.
        when (type) {
            0 -> videoPath?.let { CcActivity.start2(mActivity!!, it, "视频裁剪",false) }
            1 -> videoPath?.let { MirrorActivity.start(mActivity!!, it, "视频镜像",false) }
            2 -> videoPath?.let { GraffitiActivity.start(mActivity!!, it, "视频涂鸦",false) }
            3 -> {
                val intent = Intent(mActivity, EditVideoActivity::class.java)
                intent.putExtra("type",7)
                intent.putExtra("paramsPath1",videoPath )
                intent.putExtra("ISSHOW",false)
                startActivity(intent)
            }
            4 -> videoPath?.let {
                MuteActivity.start4(mActivity!!, it, "视频静音",false)
                finish()
            }
            5 -> {
                videoPath?.let { InvertedActivity.start(mActivity!!, it, "视频倒放",false) }
                Log.i("8989", "initrv: 11222")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initVideoPlayer() {
        // Local to each call, so a re-init from SaveEvent gets a fresh flag and resizes the
        // container again on its first prepare.
        var isPrepared = false
        video_view.setVideoPath(videoPath)
        video_view.setOnPreparedListener { mp ->
            if (!isPrepared) {
                isPrepared = true
                duration = MediaUtils.updateTime2(mp.duration.toLong())
                video_view.start()
                mHandler.sendTick()
                videoWidth = mp.videoWidth
                videoHeight = mp.videoHeight
                // Fit the sticker area to the video's aspect ratio inside its current bounds
                val layoutParams = rl_sticker.layoutParams
                // Example: a 1920x1080 video has ratio 1.78; in a 1080x1920 container (ratio
                // 0.5625) the video is wider, so the width stays 1080 and the height becomes 1080
                // / 1.78 = 607.
                val videoRatio = videoWidth.toFloat() / videoHeight
                if (videoRatio > rl_sticker.width.toFloat() / rl_sticker.height) {
                    layoutParams.width = rl_sticker.width
                    layoutParams.height = (rl_sticker.width / videoRatio).toInt()
                } else {
                    layoutParams.width = (videoRatio * rl_sticker.height).toInt()
                    layoutParams.height = rl_sticker.height
                }
                rl_sticker.layoutParams = layoutParams
            }
        }
        // Playback loops: on completion the player rewinds and starts again.
        video_view.setOnCompletionListener {
            video_view.seekTo(0)
            video_view.start()
        }
        // Playback actually begins in the prepared listener above, which calls start once the
        // player is ready.
        video_view.pause()
        iv_play.setOnClickListener {
            if (video_view.isPlaying) {
                video_view.pause()
            } else {
                video_view.start()
                // Polling stops whenever playback is paused, so resuming has to restart the tick
                // loop.
                mHandler.sendTick()
            }
        }
    }

    /**
     * An inner class instance, so it reads video_view and iv_play from this activity.
     */
    private val mHandler: PlaybackHandler = PlaybackHandler()
    private fun initTypeList() {
        rvtype.layoutManager = GridLayoutManager(mActivity, 6)
        val typeAdapter = TypeAdapter()
        rvtype.adapter = typeAdapter
        typeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions use the same numbering as the type codes handled in initView.
                when (position) {
                    0 -> videoPath?.let { CcActivity.start2(mActivity!!, it, "视频裁剪",true) }
                    1 -> videoPath?.let { MirrorActivity.start(mActivity!!, it, "视频镜像",true) }
                    2 -> videoPath?.let { GraffitiActivity.start(mActivity!!, it, "视频涂鸦",true) }
                    3 -> {
                        val intent = Intent(mActivity, EditVideoActivity::class.java)
                        intent.putExtra("type",7)
                        intent.putExtra("paramsPath1",videoPath )
                        intent.putExtra("ISSHOW",true)
                        startActivity(intent)
                    }
                    4 -> videoPath?.let { MuteActivity.start4(mActivity!!, it, "视频静音",false) }
                    5 -> {
                        videoPath?.let { InvertedActivity.start(mActivity!!, it, "视频倒放",true) }
                        Log.i("8989", "initrv: 11")
                    }
                }

            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveEvent(event: SaveEvent?) {
        videoPath = event?.path
        initVideoPlayer()
        Log.i("TAG", "SaveEvent: ")
    }

    protected val isVideoPathValid: Boolean
        protected get() {
            // Each read re-fetches the extra, overwriting any path set by SaveEvent.
            videoPath = intent.getStringExtra("videoPath")
            if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
                Toast.makeText(this, "视频错误或不存在！", Toast.LENGTH_SHORT).show()
                finish()
                return false
            }
            return true
        }

    /**
     * Message 0 drives a self-repeating tick: while playing, it shows the pause icon, records the
     * position and reposts itself after 50 ms; once playback stops, it shows the play icon and
     * posts nothing more.
     */
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {
        private val tickRunnable = Runnable { sendTick() }
        fun sendTick() {
            sendEmptyMessage(0)
        }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view.isPlaying) {
                iv_play.setImageResource(R.mipmap.ic_video_pause)
                currentPosition = video_view.currentPosition
                postDelayed(tickRunnable, 50)
            } else {
                iv_play.setImageResource(R.mipmap.ic_video_play)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start3(context: Context, videoPath: String, title: String, type:Int) {
            context.startActivity<EditActivity>(
                "videoPath" to videoPath,
                "title" to title,
                "type" to type
            )
        }
    }
}
