/*
 * Robolectric tests that host the home fragment and the "more" screen, click list rows and
 * buttons, and check which activity each click starts and with what extras. They also drive the
 * video player screen through full screen, back presses and destroy. The static helpers `host`,
 * `click`, `shown`, `dialog` and `assertPlays` are shared with the other test classes, and
 * `assertPlays` reads intents through `Screens.nextStarted`.
 */
package com.ixlevel.vedio.editor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.activity.LupinActivity;
import com.ixlevel.vedio.editor.activity.MoreActivity;
import com.ixlevel.vedio.editor.activity.MyVideoActivity;
import com.ixlevel.vedio.editor.activity.SimplePlayer;
import com.ixlevel.vedio.editor.activity.TcqActivity;
import com.ixlevel.vedio.editor.entity.DataModel;
import com.ixlevel.vedio.editor.fragment.HomeFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import shark.film.editing.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    /**
     * Adds the fragment to a bare AppCompatActivity's content view with `commitNow`, so the view
     * already exists when `getView` is called; an asynchronous commit would leave it null here.
     */
    static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * The RecyclerView binds its rows after layout, so this waits until a holder exists at the
     * adapter position before clicking its item view.
     */
    static void click(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * `findViewsWithText` matches substrings and ignores case, so `removeIf` keeps only exact
     * matches once zero-width spaces are stripped. Every match is cast to TextView. The method
     * returns the first match, or null when none is left.
     */
    static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().replace("\u200B", "").equals(text));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Expects a dialog to have been shown already, because the latest dialog is dereferenced
     * without a null check.
     */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The video URL travels in the `rawId` extra and the title in `title`, both on an intent aimed
     * at SimplePlayer.
     */
    static void assertPlays(String title, String url) {
        Intent play = Screens.nextStarted();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("title"));
        assertEquals(url, play.getStringExtra("rawId"));
    }

    @Test
    public void listsPlayTheirItemAndButtonsOpenTheirScreens() {
        // Each list is backed by its own data set: the home `list` by `getData`, the home `rv` by
        // `getData1`, and the `rv` in MoreActivity by `getData2`. A click at position n must play
        // item n of that set.
        View home = host(new HomeFragment());
        click(home, R.id.list, 1);
        assertPlays(DataModel.getData().get(1).name, DataModel.getData().get(1).content);
        click(home, R.id.rv, 2);
        assertPlays(DataModel.getData1().get(2).name, DataModel.getData1().get(2).content);
        View more = Robolectric.buildActivity(MoreActivity.class).setup().get().getWindow().getDecorView();
        click(more, R.id.rv, 3);
        assertPlays(DataModel.getData2().get(3).name, DataModel.getData2().get(3).content);

        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        Class<?>[] screens = {LupinActivity.class, TcqActivity.class, MoreActivity.class, MyVideoActivity.class};
        // `buttons[i]` must start `screens[i]`, so the two arrays must stay in the same order and
        // have the same length of 4.
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
            Screens.waitFor(() -> home.findViewById(R.id.qib1).isEnabled()); // ButterKnife debounces clicks
        }
    }

    @Test
    public void playerPlaysTheUrlBackLeavesFullScreenFirstAndCloseReleases() {
        // The URL goes in `rawId`, matching the extras that `assertPlays` expects from the lists.
        Intent intent = new Intent().putExtra("title", "剪辑入门").putExtra("rawId", "http://127.0.0.1/a.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        NiceVideoPlayer player = controller.get().findViewById(R.id.video_player);
        assertEquals("http://127.0.0.1/a.mp4", player.getUrl());
        assertNotNull(shown(player, "剪辑入门"));
        assertTrue(player.isPlaying());
        // In full screen, the first back press must keep the activity open and leave `player.e()`
        // false. Only the second back press may finish the activity.
        player.enterFullScreen();
        controller.get().onBackPressed();
        assertFalse(player.e() || controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Destroying the activity must stop playback.
        controller.destroy();
        assertFalse(player.isPlaying());
    }
}
