/*
 * Robolectric tests for the main screen's tabs, the settings page, feedback and the policy pages.
 * openTab taps a tab with raw touch events and returns the fragment the ViewPager then shows,
 * click reports which activity a view starts, and policyPage opens PrivacyActivity with a type and
 * waits for its WebView to load. The policy tests run once with the config server on port 18090
 * and once without it, to show where the page comes from in each case.
 */
package com.ixlevel.vedio.editor;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixlevel.vedio.editor.activity.FeedbackActivity;
import com.ixlevel.vedio.editor.activity.PrivacyActivity;
import com.ixlevel.vedio.editor.adapter.FragmentAdapter;
import com.ixlevel.vedio.editor.fragment.HomeFragment;
import com.ixlevel.vedio.editor.fragment.SettingFragment;
import com.ixlevel.vedio.editor.fragment.Tab2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shark.film.editing.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Fragment openTab(MainActivity main, int index) {
        // The tab views are children of the first child of the tabs container.
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
        // A down/up pair at (5, 5) goes through the tab's touch handling, which performClick would
        // skip.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling one second lets the page switch finish before the pager's current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = main.findViewById(R.id.pager);
        return ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Clicks a view and returns the activity it started, if any. */
    private static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent and returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WebView policyPage(int type) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The URL is loaded asynchronously, so the test waits until one has been recorded.
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void tabsSwitchTheirFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 holds HomeFragment, 2 holds SettingFragment and 0 holds Tab2Fragment.
        assertTrue(openTab(main, 1) instanceof HomeFragment);
        assertTrue(openTab(main, 2) instanceof SettingFragment);
        assertTrue(openTab(main, 0) instanceof Tab2Fragment);
    }

    @Test
    public void settingsOpenTheirPagesAndKeepThePersonalisedChoice() {
        View page = openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 2).getView();
        assertEquals("粤ICP备0000000000号-1", ((TextView) page.findViewById(R.id.tv_provider)).getText().toString());
        assertEquals(FeedbackActivity.class.getName(), click(page.findViewById(R.id.qib_advice)).getComponent().getClassName());
        // Type 0 opens the privacy page and 1 the user agreement; the default of -1 reveals a
        // missing extra.
        assertEquals(0, click(page.findViewById(R.id.qib_private)).getIntExtra("type", -1));
        assertEquals(1, click(page.findViewById(R.id.qib_user)).getIntExtra("type", -1));
        ImageView personalised = page.findViewById(R.id.qib_user_notice);
        // The toggle is visible in this build's channel; tapping it turns personalised
        // recommendation off, shows a toast and switches the icon.
        assertTrue(personalised.isShown()); // the xiaomi channel
        click(personalised);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(personalised.getDrawable()).getCreatedFromResId());
        // A new MainActivity showing the closed icon proves the choice was stored, not just held
        // in the view.
        page = openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 2).getView(); // kept
        personalised = page.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(personalised.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackNeedsSomeTextThenSubmits() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with nothing typed shows a toast and keeps the screen open; with text in
        // edit_qq it succeeds and finishes.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_qq)).setText("12345");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPageComesFromThePolicyServerAndGetsTheNames() throws Exception {
        Process server = Screens.server("config_server.py", 18090);
        try {
            WebView web = policyPage(0);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals("http://127.0.0.1:18090/m/privacy.html", url);
            // Robolectric does not run page loading, so onPageFinished is called by hand; the app
            // then injects the app name through textModify.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals("textModify('鲨鱼剪辑')", shadowOf(web).getLastEvaluatedJavascript());
        } finally {
            // The server is stopped even when an assertion fails.
            server.destroy();
        }
    }

    @Test
    public void withoutThePolicyServerTheBundledPageLoads() {
        // With nothing listening on port 18090, type 1 falls back to the agreement bundled in
        // assets.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(policyPage(1)).getLastLoadedUrl());
    }
}
