/*
 * Lets the user draw over a playing video and then burns the drawing into a new copy of that
 * video. When the video view is prepared, its listener records the video's pixel size and resizes
 * the drawing layer to match the video's aspect ratio. processVideo later uses those stored sizes
 * to scale the drawn bitmap to the video frame before an overlay command merges the two. onPause
 * and onResume share savedPosition so playback continues where it stopped. The colour list, eraser
 * button and seek bar all feed the drawing view's current colour and stroke widths.
 */
package com.ixlevel.vedio.editor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.adapter.PictureColorAdapter
import com.ixlevel.vedio.editor.util.EditorResources
import com.ixlevel.vedio.editor.util.FileUtils
import com.quexin.pickmedialib.BitmapUtils
import VideoHandle.EpEditor
import kotlinx.android.synthetic.main.activity_fun_graffiti.*
import org.jetbrains.anko.startActivity
import shark.film.editing.R
import kotlin.concurrent.thread

class GraffitiActivity : BaseFunActivity() {
    /**
     * Set after the first prepare, so later prepares only restart playback and leave the drawing
     * layer's size alone.
     */
    private var sizeSet = false
    /**
     * Playback position in milliseconds, captured in onPause and sought to in onResume and in the
     * prepare listener.
     */
    private var savedPosition: Int = 0
    /**
     * Video pixel dimensions from the media player; they stay zero until the first prepare, and
     * processVideo divides them by the bitmap size to get its scale factors.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    override fun getLayoutId() = R.layout.activity_fun_graffiti

    override fun initView() {
        initTopBar(topBar)
        // The player, the paint tools and the banner are only set up when checkVideoPath accepts
        // the path.
        if (checkVideoPath()) {
            initVideoPlayer()
            showBannerAd(rl_content, rl_buttons)
        }
    }

    private fun initVideoPlayer() {
        // The listener can run more than once, so it restarts playback from savedPosition each
        // time but sizes the layer only once.
        video_view.setOnPreparedListener {
            if (!video_view.isPlaying) {
                video_view.seekTo(savedPosition)
                video_view.start()
            }
            if (sizeSet) return@setOnPreparedListener
            videoWidth = it.videoWidth
            videoHeight = it.videoHeight
            // fit the drawing layer to the video's aspect ratio
            val params = graffiti_view.layoutParams
            // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio 0.56) takes the
            // first branch, giving width 1080 and height 1080/1.78 = 607. A video relatively
            // taller than the view takes the else branch and keeps the full view height instead.
            val videoRatio = videoWidth.toFloat() / videoHeight
            if (videoRatio > graffiti_view.width.toFloat() / graffiti_view.height) {
                params.width = graffiti_view.width
                params.height = (graffiti_view.width / videoRatio).toInt()
            } else {
                params.width = (videoRatio * graffiti_view.height).toInt()
                params.height = graffiti_view.height
            }
            graffiti_view.layoutParams = params
            graffiti_view.setGraffitiSize(params.width, params.height)
            sizeSet = true
        }
        playVideo(video_view, videoPath)
        initPaintTools()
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

    override fun processVideo() {
        // isPaint gates saving: with nothing drawn, no command runs and a tip is shown instead.
        if (graffiti_view.isPaint) {
            if (video_view.isPlaying) video_view.pause()
            showLoading("")
            // Scaling and saving the bitmap run off the UI thread, and only the editor call is
            // posted back to it.
            thread {
                // scale the drawing to the video's size and overlay it on the video
                val paintBit = graffiti_view.paintBit
                val matrix = Matrix()
                // Example: a 1080x607 drawing over a 1920x1080 video gives scale factors of about
                // 1.78 on both axes, so the saved image matches the frame size and the overlay
                // filter's default top-left placement lines it up with the video.
                matrix.postScale(videoWidth * 1.0f / paintBit.width, videoHeight * 1.0f / paintBit.height)
                val newBmp = Bitmap.createBitmap(
                    paintBit,
                    0,
                    0,
                    paintBit.width,
                    paintBit.height,
                    matrix,
                    true
                )
                val tempBitPath =
                    BitmapUtils.saveBitmap(this@GraffitiActivity, newBmp, App.getInstance().cacheTempPath)
                val cachePath = App.getInstance().cachePath
                val fileName = FileUtils.generateFileName()
                // The output keeps the source's extension, so clip.mp4 yields
                // cachePath/video_<generated name>.mp4.
                val index = videoPath.lastIndexOf(".")
                val resultPath =
                    "$cachePath/video_$fileName" + videoPath.substring(index)
                val command = "-i $videoPath -i $tempBitPath -filter_complex overlay $resultPath"
                runOnUiThread {
                    // The source duration is passed alongside the command, and the callback built
                    // from resultPath receives the result.
                    EpEditor.execCmd(
                        command,
                        Jni.VideoUitls.getDuration(videoPath),
                        createProcessCallback(resultPath)
                    )
                }
            }
        } else {
            showTip(topBar, "未添加涂鸦，无需保存")
        }
    }

    private fun initPaintTools() {
        // Black is the starting colour until a palette item is chosen.
        graffiti_view.setColor(Color.BLACK)
        val adapter = PictureColorAdapter(EditorResources.getColorPalette())
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectPosition(position)) {
                graffiti_view.setColor(adapter.selectedItem)
            }
        }
        recycler_graffiti.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (recycler_graffiti.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_graffiti.adapter = adapter
        ib_graffiti_rubber.setOnClickListener {
            ib_graffiti_rubber.isSelected = !ib_graffiti_rubber.isSelected
            // The eraser and the pen keep separate widths, and toggling swaps which one the seek
            // bar shows.
            graffiti_view.isEraser = ib_graffiti_rubber.isSelected
            val width = if (ib_graffiti_rubber.isSelected) {
                ib_graffiti_rubber.setImageResource(R.mipmap.ic_graffiti_rubber_select)
                graffiti_view.eraserWidth
            } else {
                ib_graffiti_rubber.setImageResource(R.mipmap.ic_graffiti_rubber)
                graffiti_view.graffitiWidth
            }
            // Progress is the width minus 5, so a width of 12 shows as progress 7 and progress 0
            // means width 5.
            seek_bar_graffiti.progress = width.toInt() - 5
        }
        seek_bar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label adds back the same offset of 5, so it shows the real stroke width.
                tv_graffiti_size.text = "粗细：${progress + 5}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The width is applied only when the drag ends, and it goes to whichever tool is
            // active at that moment.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (graffiti_view.isEraser) graffiti_view.eraserWidth =
                    (seek_bar_graffiti.progress + 5).toFloat() else graffiti_view.graffitiWidth =
                    (seek_bar_graffiti.progress + 5).toFloat()
            }
        })
    }

    companion object {
        /**
         * Opens this screen, passing the path, the title and the isshow flag as intent extras.
         */
        fun start(context: Context, path: String, title: String, isshow: Boolean) =
                context.startActivity<GraffitiActivity>("videoPath" to path, "title" to title, "isshow" to isshow)
    }
}
