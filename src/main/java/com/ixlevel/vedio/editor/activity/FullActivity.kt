/*
 * Shows a stored TaibenModel's title and content in a scroll view and, while the play button is
 * selected, scrolls it down one pixel per handler tick. initView reads the record id and the
 * display settings (text size, scroll interval, text color, color position) from the launching
 * intent. The settings panel's seek bars and color list write each change back into that same
 * intent, so values read from it later match the latest choice. ScrollHandler re-posts itself on
 * the main looper and checks qib_play's selected state on every tick to decide whether to go on,
 * and onDestroy drops any pending ticks.
 */
package com.ixlevel.vedio.editor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixlevel.vedio.editor.adapter.ColorAdapter
import com.ixlevel.vedio.editor.base.BaseActivity
import com.ixlevel.vedio.editor.entity.TaibenModel
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.activity_full.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import shark.film.editing.R

@SuppressLint("SetTextI18n")
class FullActivity : BaseActivity() {

    companion object Starter {
        /**
         * Passes the record id under "Id", which initView needs to be non-zero.
         */
        fun launch(context: Context, id: Long) {
            context.startActivity<FullActivity>("Id" to id)
        }
    }

    private val sizeExtra = "size"
    private val speedExtra = "speed"
    private val colorExtra = "color"
    private val colorPositionExtra = "colorPosition"

    private val scrollHandler = ScrollHandler()
    /**
     * Delay in milliseconds between one-pixel scroll steps; the speed seek bar replaces it with 55
     * - 5 * (progress + 1).
     */
    private var scrollInterval = 45L

    override fun getLayoutId() = R.layout.activity_full

    override fun initView() {
        val id = intent.getLongExtra("Id", 0L)
        // 0 is both getLongExtra's default and the value treated as "no record", so the screen
        // closes at once.
        if (id == 0L) {
            finish()
            return
        }
        val fullModel = LitePal.find(TaibenModel::class.java, id)

        tv_content.text = fullModel.title
        tv_content.append("\n")
        tv_content.append(fullModel.content)
        tv_content.textSize = intent.getFloatExtra(sizeExtra, 17f)
        val color = intent.getIntExtra(colorExtra, Color.WHITE)
        // Black text gets a white background and any other color a black one, so the text stays
        // visible.
        if (color == Color.BLACK) {
            layout_full.setBackgroundColor(Color.WHITE)
        } else {
            layout_full.setBackgroundColor(Color.BLACK)
        }
        tv_content.setTextColor(color)

        scrollInterval = intent.getLongExtra(speedExtra, scrollInterval)
        // The cast below runs only after this type check, so swipe-back is disabled just when the
        // root child really is a SwipeBackLayout.
        if ((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) is SwipeBackLayout) {
            val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)
                ?.getChildAt(0) as SwipeBackLayout
            rootView.setEnableSwipeBack(false)
        }
        qib_back.setOnClickListener {
            onBackPressed()
        }
        //播放
        qib_play.setOnClickListener {
            // Only selecting starts scrolling; deselecting just clears the flag, and the next tick
            // sees that, stops and restores the play icon.
            qib_play.isSelected = !qib_play.isSelected
            if (qib_play.isSelected) {
                qib_play.setImageResource(R.mipmap.ic_full_pause)
                // Clears pending ticks first, so repeated taps never leave two chains running at
                // double speed.
                scrollHandler.removeCallbacksAndMessages(null)
                scrollHandler.scheduleScroll()
            }
        }
        //显示控件
        qib_setting.setOnClickListener {
            applyControlsVisible(true)
        }
        //横屏
        qib_landscape.setOnClickListener {
            // Closes the settings panel first, then switches only if the screen is currently
            // portrait.
            qib_close.performClick()
            if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        qib_portrait.setOnClickListener {
            qib_close.performClick()
            if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
        }
        //设置字体大小
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress maps to 7 + progress in sp, e.g. progress 0 gives 7 and progress 10
                // gives 17, the default size.
                tv_size_v.text = "${(7 + progress)}"
                tv_content.textSize = (7 + progress).toFloat()
                intent.putExtra(sizeExtra, (7 + progress).toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        //设置滚动速度
        sb_speed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_speed_v.text = "${(progress + 1)}"
                // E.g. progress 0 gives 50 ms and progress 9 gives 5 ms, so a higher setting
                // scrolls faster.
                scrollInterval = 55L - ((progress + 1) * 5)
                intent.putExtra(speedExtra, scrollInterval)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Starts with the saved color position selected, or position 0 if none was saved.
        val colorAdapter = ColorAdapter(intent.getIntExtra(colorPositionExtra, 0))
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (colorAdapter.selectPosition(position)) {
                val realColor = colorAdapter.getItem(position)
                if (Color.BLACK == realColor) {
                    layout_full.setBackgroundColor(Color.WHITE)
                } else {
                    layout_full.setBackgroundColor(Color.BLACK)
                }
                tv_content.setTextColor(realColor!!)
                intent.putExtra(colorPositionExtra, position)
                intent.putExtra(colorExtra, realColor)
            }
        }
        recycler_color.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (recycler_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_color.adapter = colorAdapter
        qib_close.setOnClickListener {
            applyControlsVisible(false)
        }
        qib_setting_done.setOnClickListener {
            applyControlsVisible(false)
        }
        v_mask_top.setOnClickListener {
            applyControlsVisible(false)
        }
    }

    /**
     * With the settings panel open, back closes the panel instead of leaving the screen.
     */
    override fun doOnBackPressed() {
        if (cl_setting.visibility == View.VISIBLE) {
            qib_close.performClick()
        } else {
            super.doOnBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops queued scroll ticks so no message reaches this activity's views after it is
        // destroyed.
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Slides the panel over 200 ms and disables back, play and settings while it is shown, so
     * playback can't be toggled behind it.
     */
    private fun applyControlsVisible(visible: Boolean) {
        if (visible) {
            QMUIViewHelper.slideIn(cl_setting, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
            qib_back.isEnabled = false
            qib_play.isEnabled = false
            qib_setting.isEnabled = false
            v_mask.visibility = View.VISIBLE
            v_mask_top.visibility = View.VISIBLE
        } else {
            QMUIViewHelper.slideOut(cl_setting, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
            qib_back.isEnabled = true
            qib_play.isEnabled = true
            qib_setting.isEnabled = true
            v_mask.visibility = View.GONE
            v_mask_top.visibility = View.GONE
        }
    }

    /**
     * Inner class so each tick reads the activity's views and its current scrollInterval.
     */
    private inner class ScrollHandler : Handler(Looper.getMainLooper()) {

        fun scheduleScroll() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The scroll happens before the play check, so the tick that stops still moves one
            // pixel.
            sl_full.scrollBy(0, 1)
            if (qib_play.isSelected) {
                val scrollViewChild: View = sl_full.getChildAt(0)
                // Goes on while the content extends past the visible bottom; e.g. child height
                // 2000, scrollY 1200, view height 800 gives 2000 > 2000, false, so scrolling ends.
                if (scrollViewChild.measuredHeight > sl_full.scrollY + sl_full.height) {
                    // scrollInterval is read on every tick, so a speed change takes effect during
                    // playback.
                    postDelayed({ scheduleScroll() }, scrollInterval)
                } else {
                    qib_play.isSelected = false
                    qib_play.setImageResource(R.mipmap.ic_full_play)
                }
            } else {
                qib_play.isSelected = false
                qib_play.setImageResource(R.mipmap.ic_full_play)
            }
        }
    }
}
