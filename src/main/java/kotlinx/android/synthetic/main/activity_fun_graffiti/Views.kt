// Stand-in for the kotlin-android-extensions accessors of layout activity_fun_graffiti
package kotlinx.android.synthetic.main.activity_fun_graffiti

import android.app.Activity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevel.vedio.editor.view.GraffitiView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import shark.film.editing.R

/**
 * Each read runs findViewById again, without caching, on the activity's current content view;
 * before setContentView, or when the layout lacks the id, the !! throws NullPointerException.
 */
val Activity.topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.video_view get() = findViewById<VideoView>(R.id.video_view)!!
val Activity.graffiti_view get() = findViewById<GraffitiView>(R.id.graffiti_view)!!
val Activity.ib_graffiti_rubber get() = findViewById<QMUIAlphaImageButton>(R.id.ib_graffiti_rubber)!!
val Activity.tv_graffiti_size get() = findViewById<TextView>(R.id.tv_graffiti_size)!!
val Activity.seek_bar_graffiti get() = findViewById<SeekBar>(R.id.seek_bar_graffiti)!!
val Activity.recycler_graffiti get() = findViewById<RecyclerView>(R.id.recycler_graffiti)!!
/**
 * If the layout declares rl_content or rl_buttons as a view other than FrameLayout, reading the
 * property throws ClassCastException.
 */
val Activity.rl_content get() = findViewById<FrameLayout>(R.id.rl_content)!!
val Activity.rl_buttons get() = findViewById<FrameLayout>(R.id.rl_buttons)!!
