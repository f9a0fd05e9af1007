/*
 * Lets the user choose a time range and a rectangular region of a video, then exports a clipped
 * and cropped copy. initView runs setupViews only when checkVideoPath passes, and setupViews
 * starts playback. On the first prepare it reads the video size, fits crop_view to the video's
 * aspect ratio and wires the seek bar, which writes startSec and endSec. processVideo turns the
 * crop window's edges from view pixels into video pixels and sends them, with the time range, to
 * EpEditor. onPause, onResume and onPrepared share savedPosition so that playback resumes where it
 * stopped.
 */
package com.ixlevel.vedio.editor.activity

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edmodo.cropper.adapter.CropAdapter
import com.edmodo.cropper.cropwindow.edge.Edge
import com.edmodo.cropper.model.CropRatio
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.util.FileUtils
import com.ixlevel.vedio.editor.util.MediaUtils
import com.ixlevel.vedio.editor.view.VideoSliceSeekBar
import kotlinx.android.synthetic.main.activity_fun_cc.*
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import org.jetbrains.anko.startActivity
import shark.film.editing.R

class CcActivity : BaseFunActivity() {

    /**
     * Pixel size reported by MediaPlayer, which stays 0 until the first prepare; processVideo
     * scales the crop edges by these values.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Crop rectangle in video pixels, recomputed on every processVideo call from the current crop
     * window edges.
     */
    private var relativeWidth: Float = 0.toFloat()
    private var relativeHeight: Float = 0.toFloat()
    private var relativeLeft: Float = 0.toFloat()
    private var relativeTop: Float = 0.toFloat()
    //防止视频重复prepared
    private var prepared = false
    //视频开始剪切的位置，秒
    private var startSec: Int = 0
    //视频结束剪切的位置，秒
    private var endSec: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_fun_cc
    }

    override fun initView() {
        initTopBar(topBar)
        if (checkVideoPath()) {
            setupViews()
            showBannerAd(adContainer, adContainer2)
        }
    }

    /**
     * Each edge is scaled by video size over view size. For example, with a 1920-wide video, a
     * 960-wide crop_view, LEFT at 240 and RIGHT at 720, left becomes 480 and width becomes 1440 -
     * 480 = 960.
     */
    override fun processVideo() {
        showLoading("处理中...")
        //裁切框相对左边位置
        relativeLeft =
                Edge.LEFT.coordinate * videoWidth / crop_view.width
        //裁切框相对顶部位置
        relativeTop =
                Edge.TOP.coordinate * videoHeight / crop_view.height
        //裁切框相对宽度
        relativeWidth =
                Edge.RIGHT.coordinate * videoWidth / crop_view.width - relativeLeft
        //裁切框相对高度
        relativeHeight =
                Edge.BOTTOM.coordinate * videoHeight / crop_view.height - relativeTop
        // The output goes to the app cache path under a generated name and keeps the source file's
        // extension, taken from its last dot.
        val outPutPath: String = App.getInstance().getCachePath() + "/video_" + FileUtils.generateFileName() + videoPath.substring(videoPath.lastIndexOf("."))
        EpEditor.exec(
                EpVideo(videoPath).apply {
                    // clip takes a start and a duration in whole seconds, so a seek range of
                    // 1500–4900 ms becomes clip(1, 3).
                    clip(startSec, endSec - startSec)
                    crop(
                            relativeWidth,
                            relativeHeight,
                            relativeLeft,
                            relativeTop
                    )
                },
                EpEditor.OutputOption(outPutPath),
                createProcessCallback(outPutPath)
        )
    }

    private fun setupViews() {
        video_view.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                // This runs on every prepare, not only the first, so playback always restarts from
                // savedPosition.
                if (!video_view.isPlaying) {
                    //开始播放视频
                    video_view.seekTo(savedPosition)
                    video_view.start()
                }
                // Everything below is one-time setup; skipping it on later prepares keeps the
                // resized crop_view and the user's seek bar range.
                if (prepared) {
                    return
                }
                videoWidth = mp.videoWidth
                videoHeight = mp.videoHeight
                //按视频宽高比调整crop_view大小，防止裁剪框拉伸
                var layoutParams = crop_view.getLayoutParams()
                val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
                val viewRatio = crop_view.width.toFloat() / crop_view.height.toFloat()
                // The crop view is fitted inside its current bounds. For example, a 1920x1080
                // video (ratio 1.78) in a 1000x1000 view (ratio 1) gives 1000x562; a narrower
                // video keeps the full height instead.
                if (videoRatio > viewRatio) {
                    layoutParams.width = crop_view.width
                    layoutParams.height = ((crop_view.width / videoRatio).toInt())
                } else {
                    layoutParams.width = ((videoRatio * crop_view.height).toInt())
                    layoutParams.height = crop_view.height
                }
                crop_view.setLayoutParams(layoutParams)
                // A transparent ARGB_8888 bitmap of the fitted size becomes the crop view's image,
                // so the crop window's bounds match the fitted area.
                crop_view.setImageBitmap(
                        Bitmap.createBitmap(layoutParams.width, layoutParams
                                .height, Bitmap.Config.ARGB_8888)
                )

                video_seek_bar.setSeekBarChangeListener(object : VideoSliceSeekBar.SeekBarChangeListener {
                    override fun SeekBarValueChanged(leftProgress: Int, rightProgress: Int) {

                        tv_time1.text = MediaUtils.formatDuration(leftProgress.toLong())
                        tv_time2.text = MediaUtils.formatDuration(rightProgress.toLong())
                        //设置开始结束剪切时间
                        startSec = leftProgress / 1000
                        endSec = rightProgress / 1000
                        tv_video_cutter_time.text =
                                MediaUtils.formatCountdown("裁剪时长：", endSec, startSec)
                    }
                })
                // The seek bar works in milliseconds over the whole video and starts fully
                // selected. A minimum gap of 0 lets the two handles meet.
                video_seek_bar.setMaxValue(mp.duration)
                video_seek_bar.setLeftProgress(0)
                video_seek_bar.setRightProgress(mp.duration)
                video_seek_bar.setProgressMinDiff(0)
                prepared = true
            }
        })
        playVideo(video_view, videoPath)

        recycler_crop.setLayoutManager(
                LinearLayoutManager(
                        this,
                        RecyclerView.HORIZONTAL,
                        false
                )
        )
        recycler_crop.setAdapter(
                CropAdapter().apply {
                    setSelectedColor(ContextCompat.getColor(this@CcActivity, R.color.colorPrimary))
                    setOnItemClickListener(object : CropAdapter.OnItemClickListener {
                        override fun onItemClick(model: CropRatio) {
                            // A free ratio item only turns off the fixed ratio; a fixed item also
                            // applies its ratioX:ratioY.
                            crop_view.setFixedAspectRatio(model.isFixedAspectRatio)
                            if (model.isFixedAspectRatio) {
                                crop_view.setAspectRatio(model.ratioX, model.ratioY)
                            }
                        }
                    })
                })
    }

    /**
     * Playback position in milliseconds, starting at 0, shared by onPause, onResume and
     * onPrepared.
     */
    private var savedPosition = 0

    override fun onPause() {
        // The position is saved only while the video is playing, so a paused video keeps the last
        // saved value.
        if (video_view.isPlaying) {
            savedPosition = video_view.currentPosition
            //在后台时，停止播放
            video_view.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying) {
            //在前台时，播放视频
            video_view.seekTo(savedPosition)
            video_view.start()
        }
    }

    companion object {
        /**
         * Opens this activity with the video path, title and isshow flag passed as intent extras.
         */
        public fun start2(
                context: Context,
                videoPath: String,
                title: String,
                isshow: Boolean
        ) {
            context.startActivity<CcActivity>(
                    "videoPath" to videoPath,
                    "title" to title,
                    "isshow" to isshow
            )
        }
    }
}
