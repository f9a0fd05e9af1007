/*
 * Plays a video on a TextureView through a MediaPlayer, shows it flipped left to right inside a
 * square view, and saves a flipped copy on request. The texture listener drives playback. When the
 * surface appears, a looping player is built on it. Once the player is prepared, fitTextureView
 * sizes the view and builds the shared matrix, and the mirror button adds one more horizontal flip
 * to that same matrix. The mirrored flag and the matrix must stay in step, since processVideo
 * reads only the flag. The player exists only while the surface does and is released with it.
 */
package com.ixlevel.vedio.editor.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixlevel.vedio.editor.App
import com.ixlevel.vedio.editor.R.id
import com.ixlevel.vedio.editor.util.FileUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import org.jetbrains.anko.startActivity
import shark.film.editing.R

class MirrorActivity : BaseFunActivity(), TextureView.SurfaceTextureListener {

    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null
    private var savedPosition: Int = 0
    /**
     * Side of the square view in pixels, set in fitTextureView; it is 0 until the player has been
     * prepared.
     */
    private var videoSize = 0f
    /**
     * One transform shared by fitTextureView and the mirror button; each button press composes
     * onto it rather than rebuilding it.
     */
    private val matrix = Matrix()
    /**
     * Starts true because fitTextureView flips the picture by default; false means the preview
     * shows the video as recorded.
     */
    private var mirrored = true

    override fun getLayoutId() = R.layout.activity_fun_mirror

    override fun initView() {
        initTopBar(findViewById<QMUITopBarLayout>(id.topbar))
        if (checkVideoPath()) {
            findViewById<TextureView>(id.texture_view).surfaceTextureListener = this
            findViewById<QMUIAlphaImageButton>(id.ib_mirror).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<QMUIAlphaImageButton>(id.ib_mirror).setOnClickListener {
                // Toggling the flag and post-multiplying another flip about the view's vertical
                // centre line keep the preview and the flag matched, since two flips cancel out.
                mirrored = !mirrored
                if (mirrored) {
                    findViewById<QMUIAlphaImageButton>(id.ib_mirror).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    findViewById<QMUIAlphaImageButton>(id.ib_mirror).setColorFilter(Color.WHITE)
                }
                matrix.postScale(-1.0f, 1.0f, videoSize / 2, 0f)
                findViewById<TextureView>(id.texture_view).setTransform(matrix)
                findViewById<TextureView>(id.texture_view).postInvalidate()
            }
            showBannerAd(findViewById(id.fl_first_container), findViewById(id.fl_second_container))
        }
    }

    override fun processVideo() {
        // There is nothing to save unless the flipped state is chosen; the toast says the video is
        // unchanged and needs no saving.
        if (!mirrored) {
            Toast.makeText(this, "未修改，无需保存！", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading("处理中...")
        // Output goes to the app cache under a generated name, with the source file's extension
        // taken from its last dot, so the container type stays the same.
        val outputPath = App.getInstance().cachePath + "/video_" + FileUtils.generateFileName() + videoPath.substring(videoPath.lastIndexOf("."))
        val epVideo = EpVideo(videoPath)
        // Rotation 0 with the flag set is handed to the editor, and the callback from
        // createProcessCallback gets the output path to handle the result.
        epVideo.rotation(0, true)
        EpEditor.exec(epVideo, EpEditor.OutputOption(outputPath), createProcessCallback(outputPath))
    }

    override fun onPause() {
        // Only a playing player is paused, and its position is stored so onResume can continue
        // from there.
        mediaPlayer?.takeIf { it.isPlaying }?.apply {
            savedPosition = currentPosition
            pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes at the stored position. When the player is null because the surface is gone,
        // nothing happens here, and playback restarts from the beginning once
        // onSurfaceTextureAvailable builds a new player.
        mediaPlayer?.takeIf { !it.isPlaying }?.apply {
            seekTo(savedPosition)
            start()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        println("onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        println("onSurfaceTextureUpdated")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        println("onSurfaceTextureDestroyed")
        // Releases the Surface wrapper and the player so nothing renders into a destroyed texture;
        // returning true lets the TextureView release the SurfaceTexture itself.
        this.surface?.release()
        this.surface = null
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        println("onSurfaceTextureAvailable")
        this.surface = Surface(surface)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            setDataSource(videoPath)
            setSurface(this@MirrorActivity.surface)
            // Once the video size is known, the view is fitted and playback starts.
            setOnPreparedListener {
                fitTextureView()
                if (!mediaPlayer!!.isPlaying)
                    mediaPlayer?.start()
            }
            // Loops playback by seeking to the start and playing again each time the end is
            // reached.
            setOnCompletionListener {
                mediaPlayer?.seekTo(0)
                mediaPlayer?.start()
            }
            prepare()
        }
    }

    // Makes the view square and fits the video into it, flipped horizontally
    private fun fitTextureView() {
        // Takes the shorter side of the laid-out view, e.g. 1080 for a 1080x1920 view, and shrinks
        // the view to that square.
        videoSize = Math.min(findViewById<TextureView>(id.texture_view).width, findViewById<TextureView>(id.texture_view).height).toFloat()
        val lp = findViewById<TextureView>(id.texture_view).layoutParams as FrameLayout.LayoutParams
        lp.width = videoSize.toInt()
        lp.height = videoSize.toInt()
        findViewById<TextureView>(id.texture_view).layoutParams = lp
        val videoWidth = mediaPlayer!!.videoWidth.toFloat()
        val videoHeight = mediaPlayer!!.videoHeight.toFloat()
        val scaleWidth = videoSize / videoWidth
        val scaleHeight = videoSize / videoHeight

        matrix.reset()
        // The TextureView stretches the frame to fill the view, so the pre-scale undoes that,
        // returning to native video pixels, and the pre-translate centres them. For a 1920x1080
        // video in a 1080 square, x is scaled by 1920/1080 and shifted by -420, so it spans -420
        // to 1500.
        matrix.preTranslate((videoSize - videoWidth) / 2, (videoSize - videoHeight) / 2)
        matrix.preScale(videoWidth / videoSize, videoHeight / videoSize)
        val scale = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight
        // Scales about the centre by the smaller fit factor, 1080/1920 = 0.5625 in that example,
        // mapping x back to 0..1080 and y to 236.25..843.75; the negative x factor gives the
        // default flip.
        matrix.postScale(-scale, scale, videoSize / 2, videoSize / 2)
        // If mirroring is turned off, a second flip cancels the default one.
        if (!mirrored) matrix.postScale(-1.0f, 1.0f, videoSize / 2, 0f)

        findViewById<TextureView>(id.texture_view).setTransform(matrix)
        findViewById<TextureView>(id.texture_view).postInvalidate()
    }

    companion object Launcher{
        fun start(context: Context, path:String, title:String,isShow:Boolean){
            // Opens this screen with the video path, title and isshow flag as intent extras.
            context.startActivity<MirrorActivity>("videoPath" to path,"title" to title,"isshow" to isShow)
        }
    }

}
