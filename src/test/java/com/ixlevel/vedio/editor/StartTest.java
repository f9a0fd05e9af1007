package com.ixlevel.vedio.editor;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlevel.vedio.editor.activity.LauncherActivity;
import com.ixlevel.vedio.editor.activity.PrivacyActivity;
import com.ixlevel.vedio.editor.activity.StartActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shark.film.editing.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingOpensLauncherWhichEndsOnMainWithThreeTabs() {
        StartActivity start = noActionBar(Robolectric.buildActivity(StartActivity.class).setup().get());
        // On first start the privacy dialog is shown before anything is launched.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.positive).performClick();

        Intent launcher = Screens.nextStarted();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // Agreement is remembered: a second StartActivity adds no dialog, so one stays in total,
        // and it goes straight to the launcher.
        Robolectric.buildActivity(StartActivity.class).setup(); // a later start skips the dialog
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(launcher.getComponent(), Screens.nextStarted().getComponent());
        LauncherActivity launch = noActionBar(Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get());

        Intent main = Screens.nextStarted(); // no config server answers: three tries, then on
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = noActionBar(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText());
        assertEquals("知识课堂", tabs.getTab(1).getText());
        assertEquals("我的", tabs.getTab(2).getText());
    }

    /** the app's theme draws no action bar over the QMUI top bars */
    static <T extends AppCompatActivity> T noActionBar(T activity) {
        // Neither the platform action bar nor the support action bar may exist.
        assertNull(activity.getActionBar());
        assertNull(activity.getSupportActionBar());
        return activity;
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // Declining finishes the screen without starting any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePrivacyPolicy() {
        Robolectric.buildActivity(StartActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // Offsets from the start of the two bracketed titles: at+2 falls inside the first and at+9
        // inside the second, each carrying its own ClickableSpan.
        int at = text.toString().indexOf("《用户协议》和《隐私政策》");
        text.getSpans(at + 2, at + 2, ClickableSpan.class)[0].onClick(message);
        Intent agreement = Screens.nextStarted();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // The first title opens PrivacyActivity with type 1, the second with type 0.
        assertEquals(1, agreement.getIntExtra("type", -1));
        text.getSpans(at + 9, at + 9, ClickableSpan.class)[0].onClick(message);
        assertEquals(0, Screens.nextStarted().getIntExtra("type", -1));
    }
}
