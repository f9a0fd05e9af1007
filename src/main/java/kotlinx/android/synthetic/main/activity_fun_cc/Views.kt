// Stand-in for the kotlin-android-extensions accessors of layout activity_fun_cc
package kotlinx.android.synthetic.main.activity_fun_cc

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.edmodo.cropper.CropImageView
import com.ixlevel.vedio.editor.view.VideoSliceSeekBar
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import shark.film.editing.R

/**
 * topBar and video_view repeat names declared for activity_edit; the imported package decides
 * which declaration a call binds to, and both read the same ids.
 */
val Activity.topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.video_view get() = findViewById<VideoView>(R.id.video_view)!!
val Activity.crop_view get() = findViewById<CropImageView>(R.id.crop_view)!!
/**
 * Typed as the app's own VideoSliceSeekBar, so its setters and listener are reachable directly.
 */
val Activity.video_seek_bar get() = findViewById<VideoSliceSeekBar>(R.id.video_seek_bar)!!
val Activity.tv_time1 get() = findViewById<TextView>(R.id.tv_time1)!!
val Activity.tv_video_cutter_time get() = findViewById<TextView>(R.id.tv_video_cutter_time)!!
val Activity.tv_time2 get() = findViewById<TextView>(R.id.tv_time2)!!
val Activity.recycler_crop get() = findViewById<RecyclerView>(R.id.recycler_crop)!!
/**
 * Like the rest, looks the container up on every access and throws through !! when the id is
 * absent.
 */
val Activity.adContainer get() = findViewById<FrameLayout>(R.id.adContainer)!!
val Activity.adContainer2 get() = findViewById<FrameLayout>(R.id.adContainer2)!!
