package com.ixlevel.vedio.editor;

import android.app.Dialog;
import android.content.Intent;

import com.ixlevel.vedio.editor.activity.LauncherActivity;
import com.ixlevel.vedio.editor.activity.StartActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shark.film.editing.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingOpensLauncherWhichEndsOnMainWithThreeTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.positive).performClick();

        Intent launcher = Screens.nextStarted();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        LauncherActivity launch = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();

        Intent main = Screens.nextStarted(); // no config server answers: three tries, then on
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText());
        assertEquals("知识课堂", tabs.getTab(1).getText());
        assertEquals("我的", tabs.getTab(2).getText());
    }
}
