// Stand-in for the kotlin-android-extensions accessors of layout activity_fun_inverted
package kotlinx.android.synthetic.main.activity_fun_inverted

import android.app.Activity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.VideoView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import shark.film.editing.R

/**
 * Every read repeats findViewById on the current content view; reading before setContentView, or
 * with a layout that lacks the id, throws NullPointerException through the !!.
 */
val Activity.topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.video_view get() = findViewById<VideoView>(R.id.video_view)!!
val Activity.cb_inverted_video get() = findViewById<CheckBox>(R.id.cb_inverted_video)!!
val Activity.cb_inverted_audio get() = findViewById<CheckBox>(R.id.cb_inverted_audio)!!
val Activity.rl_content get() = findViewById<FrameLayout>(R.id.rl_content)!!
val Activity.rl_buttons get() = findViewById<FrameLayout>(R.id.rl_buttons)!!
