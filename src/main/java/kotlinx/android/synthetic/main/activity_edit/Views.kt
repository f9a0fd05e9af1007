// Stand-in for the kotlin-android-extensions accessors of layout activity_edit
package kotlinx.android.synthetic.main.activity_edit

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import shark.film.editing.R

/**
 * Each of these looks its view up again on every access, and the !! throws NullPointerException
 * when the current content view has no such id; they apply to any Activity, not only those showing
 * this layout.
 */
val Activity.topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.video_view get() = findViewById<VideoView>(R.id.video_view)!!
val Activity.rl_sticker get() = findViewById<FrameLayout>(R.id.rl_sticker)!!
val Activity.iv_play get() = findViewById<ImageView>(R.id.iv_play)!!
val Activity.rvtype get() = findViewById<RecyclerView>(R.id.rvtype)!!
