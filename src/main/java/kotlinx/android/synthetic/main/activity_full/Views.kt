// Stand-in for the kotlin-android-extensions accessors of layout activity_full
package kotlinx.android.synthetic.main.activity_full

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import shark.film.editing.R

/**
 * Each access runs a fresh findViewById, so a property read in a loop repeats the lookup; keep the
 * view in a local when it is used often.
 */
val Activity.layout_full get() = findViewById<FrameLayout>(R.id.layout_full)!!
val Activity.sl_full get() = findViewById<ScrollView>(R.id.sl_full)!!
/**
 * !! turns a missing id into a NullPointerException at the access site rather than a null value.
 */
val Activity.tv_content get() = findViewById<TextView>(R.id.tv_content)!!
val Activity.qib_back get() = findViewById<Button>(R.id.qib_back)!!
/**
 * qib_play is the one qib_ entry typed as QMUIAlphaImageButton; the others here are Button.
 */
val Activity.qib_play get() = findViewById<QMUIAlphaImageButton>(R.id.qib_play)!!
val Activity.qib_setting get() = findViewById<Button>(R.id.qib_setting)!!
val Activity.v_mask get() = findViewById<View>(R.id.v_mask)!!
val Activity.v_mask_top get() = findViewById<View>(R.id.v_mask_top)!!
val Activity.cl_setting get() = findViewById<LinearLayout>(R.id.cl_setting)!!
val Activity.qib_close get() = findViewById<Button>(R.id.qib_close)!!
/**
 * The extensions are declared on Activity itself, so they compile for any activity whether or not
 * it shows this layout.
 */
val Activity.sb_size get() = findViewById<SeekBar>(R.id.sb_size)!!
val Activity.tv_size_v get() = findViewById<TextView>(R.id.tv_size_v)!!
val Activity.sb_speed get() = findViewById<SeekBar>(R.id.sb_speed)!!
val Activity.tv_speed_v get() = findViewById<TextView>(R.id.tv_speed_v)!!
val Activity.recycler_color get() = findViewById<RecyclerView>(R.id.recycler_color)!!
val Activity.qib_landscape get() = findViewById<Button>(R.id.qib_landscape)!!
val Activity.qib_portrait get() = findViewById<Button>(R.id.qib_portrait)!!
val Activity.qib_setting_done get() = findViewById<Button>(R.id.qib_setting_done)!!
