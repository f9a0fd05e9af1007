/*
 * Tests how start-up ad settings come from the config server started on port 18090. launch resets
 * AdConfig and AdActivity statics, starts LauncherActivity, requires that MainActivity is started
 * next, and returns "splash skipAd adMode minutes" for one-line comparison against expected
 * strings. Later launches change the channel id or the stored first-start time to see the returned
 * decisions change, and a run with no server counts retries in the logs.
 */
package com.ixlevel.vedio.editor;

import android.view.View;
import android.view.ViewGroup;

import com.ixlevel.vedio.editor.activity.LauncherActivity;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.ad.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import shark.film.editing.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Server process for the current test, destroyed after every test.
     */
    private Process server;

    @After
    public void stopServer() {
        if (server != null) server.destroy();
    }

    /** One launch as by a new process: splash shown?, ads skipped?, adMode, ad interval in minutes. */
    private static String launch() {
        // These statics survive between launches in one JVM, so they are reset to make every
        // launch behave like a fresh process.
        AdConfig.skipAd = AdConfig.showSplash = false;
        AdConfig.adMode = 0;
        AdActivity.adIntervalMillis = 0;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        boolean splash = launcher.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE;
        // The interval is shown in whole minutes, e.g. 120000 ms gives 2.
        return splash + " " + AdConfig.skipAd + " " + AdConfig.adMode + " " + AdActivity.adIntervalMillis / 60_000;
    }

    @Test
    public void firstLaunchAsksByPackageNameShowsSplashThenMainWithAds() throws Exception {
        server = Screens.server("config_server.py", 18090);
        // A first launch expects the splash shown, ads not skipped, adMode 1 and a 1-minute
        // interval.
        assertEquals("true false 1 1", launch());
        assertEquals("11", AdConfig.adCodeId()); // xiaomi's id, from the package's config
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.bannerView), feed = main.findViewById(R.id.fl_feed);
        // Banner and feed ads fill in asynchronously, so the test waits until both containers have
        // children.
        Screens.waitFor(() -> banner.getChildCount() > 0 && feed.getChildCount() > 0);
    }

    @Test
    public void laterLaunchesAskByChannelIdAndFollowItsDecisions() throws Exception {
        server = Screens.server("config_server.py", 18090);
        // Each pair is a channel id given to AdConfig's setter and the summary expected for it.
        String[][] cases = {{"9", "true false 2 2"}, {"20", "false true 1 1"}, {"15", "false true 1 1"},
                {"12", "false false 3 3"}};
        for (String[] c : cases) {
            AdConfig.setXiaomi(c[0]);
            assertEquals(c[0], c[1], launch());
        }
        // The channel id is still the last one from the loop; only the stored first-start time
        // differs, and that changes the result.
        App.getInstance().getSharedPreferences("AdConfig", 0).edit().putLong("firstStart", 1).commit(); // installed long ago
        assertEquals("true false 3 3", launch());
    }

    @Test
    public void failingRequestIsTriedThreeTimesThenMainOpens() {
        AdConfig.setXiaomi("9");
        assertEquals("false false 0 0", launch());
        // Each of the three failed attempts logs one "hou_tai" message under the MobclickAgent
        // tag, and main still opens with the defaults "false false 0 0".
        assertEquals(3, ShadowLog.getLogsForTag("MobclickAgent").stream().filter(l -> l.msg.startsWith("hou_tai")).count());
    }
}
