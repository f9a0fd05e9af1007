/*
 * End-to-end tests of the video editor, run against a real 2 s, 160x120 clip with a sine tone that
 * ffmpeg generates once per class. `function` opens EditActivity with a type and builds whichever
 * activity it starts. `save` presses the save button and waits for the SaveEvent that `onSave`
 * records, and the results are checked with ffprobe (`probe`) and with first-frame luma
 * comparisons (`gray`, `changed`). `refused` checks saves that must do nothing. The tests need
 * `ffmpeg` and `ffprobe` on the PATH.
 */
package com.ixlevel.vedio.editor;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixlevel.vedio.editor.activity.EditActivity;
import com.ixlevel.vedio.editor.activity.GraffitiActivity;
import com.ixlevel.vedio.editor.activity.MuteActivity;
import com.ixlevel.vedio.editor.ad.AdActivity;
import com.ixlevel.vedio.editor.ad.AdConfig;
import com.ixlevel.vedio.editor.ad.AdSdkManager;
import com.ixlevel.vedio.editor.entity.SaveEvent;
import com.quexin.pickmedialib.PickerMediaActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import shark.film.editing.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {
    /**
     * One temporary folder serves every test in the class and is deleted after the last one.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Written once by `makeVideo` and read by every test as the input clip.
     */
    static String video;
    /**
     * Null until a SaveEvent reaches this test instance; JUnit creates a new instance, and so a
     * fresh null, for each test.
     */
    String saved;

    @BeforeClass
    public static void makeVideo() throws Exception {
        video = tmp.newFolder("my.videos") + "/in.mp4"; // a folder with a dot
        // Builds the input: lavfi `testsrc` for 2 s at 160x120 and 10 fps, plus a 2 s sine tone,
        // in yuv420p, trimmed with `-shortest`. `waitFor` blocks until ffmpeg exits, but its exit
        // code is not checked.
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=160x120:r=10", "-f", "lavfi",
                "-i", "sine=d=2", "-pix_fmt", "yuv420p", "-shortest", video).inheritIO().start().waitFor();
    }

    @Before
    public void setUp() {
        // Grants the permission up front, so any storage permission check in the app sees it as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Registered for each test so `onSave` receives events; `tearDown` unregisters it so
        // instances from earlier tests stop receiving events from the default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSave(SaveEvent event) {
        saved = event.getPath();
    }

    /** "video,W,H[ audio] Ns", "N/A" for a picture */
    static String probe(String file) throws Exception {
        // The `\A` delimiter reads all of ffprobe's output in one token. Each stream gives one CSV
        // line, and the format duration comes last.
        String[] l = new Scanner(new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "csv=p=0", file).start().getInputStream()).useDelimiter("\\A").next().trim().split("\n");
        String d = l[l.length - 1];
        // The duration is rounded to whole seconds, so `2.02` becomes `2s`. A picture reports
        // `N/A`, which is kept as is.
        l[l.length - 1] = d.equals("N/A") ? d : Math.round(Double.parseDouble(d)) + "s";
        return String.join(" ", l);
    }

    /** luma of the first frame after filter vf */
    static byte[] gray(String file, String vf) throws Exception {
        // One byte per pixel of a 160x120 gray frame, so a frame of any other size makes the read
        // fail or come out misaligned. `readFully` throws if ffmpeg writes fewer than 19200 bytes.
        byte[] b = new byte[160 * 120];
        new DataInputStream(new ProcessBuilder("ffmpeg", "-v", "error", "-i", file, "-vf", vf, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "gray", "-").start().getInputStream()).readFully(b);
        return b;
    }

    /**
     * Counts pixels whose luma differs by more than 60 out of 255. It walks `a.length`, so `b`
     * must be at least as long.
     */
    static int changed(byte[] a, byte[] b) {
        int n = 0;
        for (int i = 0; i < a.length; i++) if (Math.abs((a[i] & 255) - (b[i] & 255)) > 60) n++;
        return n;
    }

    static Intent with(String path) {
        return new Intent().putExtra("videoPath", path).putExtra("title", "t");
    }

    /** the editor opened with this type, and the function it opened at once */
    @SuppressWarnings("unchecked")
    static Activity function(int type) throws Exception {
        // With a function type, EditActivity starts that function at once. Its class is loaded by
        // name and built with the same intent, so it gets the same `videoPath` and `title`.
        Robolectric.buildActivity(EditActivity.class, with(video).putExtra("type", type)).setup();
        Intent next = Screens.nextStarted();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** the video view's player has prepared the 2 s, 160x120 video */
    static void prepared(Activity a) throws Exception {
        // Registers the path as 2000 ms of media so the shadow player's `prepare` succeeds. The
        // shadow's width and height fields are then set to the clip's 160x120.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(video);
        mp.prepare();
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 160);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 120);
        // Calls the VideoView's own prepared listener with this player, then runs the main looper
        // so work it posts is done.
        shadowOf((VideoView) a.findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(mp);
        shadowOf(getMainLooper()).idle();
    }

    static void click(RecyclerView list, int position) {
        // Runs the main looper after the click, so work posted by the item's click handler is
        // finished before the test goes on.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** 处理并保存: waits for the SaveEvent and the close, returns the scanned output */
    String save(Activity a) {
        // Waits for both the SaveEvent and the activity finishing. The saved file must also have
        // been passed to the media scanner.
        a.findViewById(R.id.top_bar_right_text).performClick();
        Screens.waitFor(() -> saved != null && a.isFinishing());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        return saved;
    }

    static int outputs() {
        // Counts `video_`-prefixed files in the cache folder, which is where processed outputs are
        // written.
        return new File(App.getInstance().getCachePath()).listFiles((d, n) -> n.startsWith("video_")).length;
    }

    /** 处理并保存 that does nothing: returns the toast */
    static String refused(Activity a) {
        // Resetting first means the toast read at the end comes from this click. A refused save
        // keeps the activity open and writes no output.
        ShadowToast.reset();
        a.findViewById(R.id.top_bar_right_text).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertEquals(0, outputs());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeButtonShowsAdThenPickerThenEditorWithChosenVideo() {
        AdSdkManager.init(new TTAdSdk.Callback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
        AdConfig.skipAd = false; // as the launcher may have left it
        // With both values at 0 the ad is due at once, so `lastAdShowTime` being above 0 after the
        // click shows that the ad ran.
        AdActivity.adIntervalMillis = AdActivity.lastAdShowTime = 0;
        // Inserts a video row so the picker has an entry to click.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "in.mp4");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        main.findViewById(R.id.qib3).performClick(); // 视频镜像

        Intent pick = Screens.nextStarted();
        assertTrue(AdActivity.lastAdShowTime > 0);
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        // Hands the picker's result back to MainActivity as the result of the request it started.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent edit = Screens.nextStarted();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The chosen video resolves to a path under Movies whose name starts with `in` and ends in
        // `.mp4`.
        assertTrue(edit.getStringExtra("videoPath").matches(".*/Movies/in.*\\.mp4"));
        assertEquals("镜像", edit.getStringExtra("title"));
        assertEquals(1, edit.getIntExtra("type", -1));
    }

    @Test
    public void editorPlaysPausesOpensFunctionsReloadsEditedVideoAndSavesItToMovies() throws Exception {
        // Type 6 opens the plain editor: unlike the types used by `function`, it starts no other
        // screen.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, with(video).putExtra("type", 6)).setup().get();
        assertNull(shadowOf(edit).getNextStartedActivity());
        prepared(edit);
        ImageView play = edit.findViewById(R.id.iv_play);
        // After prepare the button shows the pause icon, meaning the video is playing; one click
        // swaps it to the play icon.
        assertEquals(R.mipmap.ic_video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        Screens.waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.ic_video_play);

        click(edit.findViewById(R.id.rvtype), 2);
        assertEquals("涂鸦", ShadowView.innerText(((RecyclerView) edit.findViewById(R.id.rvtype)).getChildAt(2)));
        assertEquals(GraffitiActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Stands in for a graffiti result: a copy of the input written to the cache as
        // `video_1.mp4` and announced with a SaveEvent. The editor must load it into its
        // VideoView.
        String edited = App.getInstance().getCachePath() + "/video_1.mp4";
        Files.copy(Paths.get(video), Paths.get(edited));
        EventBus.getDefault().post(new SaveEvent(edited));
        assertEquals(edited, shadowOf((VideoView) edit.findViewById(R.id.video_view)).getVideoPath());

        File moviesDir = new File(App.getInstance().getMoviesAppPath());
        // A file placed where the Movies folder belongs makes the first save fail, and the editor
        // must stay open. After the file is deleted, the second save must succeed.
        assertTrue(moviesDir.delete() && moviesDir.createNewFile()); // a file where the folder should be
        edit.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("保存失败~", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(moviesDir.delete());
        edit.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        File[] movies = new File(App.getInstance().getMoviesAppPath()).listFiles();
        assertEquals(1, movies.length);
        assertTrue(movies[0].getName().matches("video_.*\\.mp4"));
        // Exactly one `video_*.mp4` with the input's byte length, so saving copies the edited file
        // unchanged.
        assertEquals(new File(video).length(), movies[0].length());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cropAndClipKeepTheChosenSquareAndSecond() throws Exception {
        // Type 0 opens the crop-and-clip screen, and row 1 of its crop list is the 1:1 ratio.
        Activity cc = function(0);
        prepared(cc);
        click(cc.findViewById(R.id.recycler_crop), 1); // 1:1
        View bar = cc.findViewById(R.id.video_seek_bar);
        // Dragging from the right edge of the seek bar to its middle trims the end, so 2 s becomes
        // 1 s. The 1:1 square takes the clip's 120 px height, giving 120x120.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 1, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals("video,120,120 audio 1s", probe(save(cc)));
    }

    @Test
    public void mirrorFlipsTheVideo() throws Exception {
        // Type 1 flips the clip on save without any click. Its first frame must match ffmpeg's
        // `hflip` of the input in all but fewer than 50 of 19200 pixels.
        String out = save(function(1));
        assertEquals("video,160,120 audio 2s", probe(out));
        assertTrue(changed(gray(out, "null"), gray(video, "hflip")) < 50);
    }

    @Test
    public void graffitiDrawingIsOverlaidAtTheVideosSize() throws Exception {
        Activity graffiti = function(2);
        prepared(graffiti);
        View canvas = graffiti.findViewById(R.id.graffiti_view);
        // A drag from (10,10) to (300,200) draws a stroke. The saved video keeps its size, audio
        // and 2 s length.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 200, 0));
        String out = save(graffiti);
        // The drawing is written as a picture into the temp cache folder, and `probe` reports
        // `N/A` for it.
        assertEquals("video,160,120 audio 2s", probe(out));
        // the drawing, scaled to the video (Robolectric's legacy canvas leaves it blank)
        assertEquals("video,160,120 N/A", probe(new File(App.getInstance().getCacheTempPath()).listFiles()[0].getPath()));
    }

    @Test
    public void watermarkPutsTheChosenStickerOnTheVideo() throws Exception {
        Activity watermark = function(3);
        // Sticker 0 is chosen without preparing the player.
        click(watermark.findViewById(R.id.recycler_sticker), 0);
        String out = save(watermark);
        assertEquals("video,160,120 audio 2s", probe(out));
        // the sticker is a quarter of the video's width (40 px), centred: x 60..99, y 40..79
        byte[] before = gray(video, "null"), after = gray(out, "null");
        // Index = y * 160 + x, so both pixels are on row 60. Column 55 lies outside the sticker's
        // 60..99 and must change by less than 30; column 64 lies inside it and must change by more
        // than 60.
        int outside = 60 * 160 + 55, inside = 60 * 160 + 64;
        assertTrue(Math.abs((after[outside] & 255) - (before[outside] & 255)) < 30);
        assertTrue(Math.abs((after[inside] & 255) - (before[inside] & 255)) > 60);
    }

    @Test
    public void muteDropsTheAudio() throws Exception {
        Activity mute = function(4);
        // After one click on mute, ffprobe lists no audio stream in the output.
        mute.findViewById(R.id.ib_mute).performClick();
        assertEquals("video,160,120 2s", probe(save(mute)));
    }

    @Test
    public void reverseStartsWithTheLastFrame() throws Exception {
        // ffmpeg's `reverse` filter puts the input's last frame first, so the two first frames
        // should differ in fewer than 50 pixels.
        String out = save(function(5));
        assertEquals("video,160,120 audio 2s", probe(out));
        assertTrue(changed(gray(out, "null"), gray(video, "reverse")) < 50);
    }

    @Test
    public void unchangedVideosAreNotProcessed() throws Exception {
        Activity mirror = function(1);
        // Type 1 saves flipped without any click, so one click here turns the flip off, leaving
        // nothing to save.
        mirror.findViewById(R.id.ib_mirror).performClick();
        assertEquals("未修改，无需保存！", refused(mirror));
        // A watermark with no sticker and a mute screen left untouched are both refused with the
        // same message.
        assertEquals("未修改，无需保存！", refused(function(3)));
        assertEquals("未修改，无需保存！", refused(function(4)));
        Activity reverse = function(5);
        // Reverse saves without any click, so unchecking both boxes leaves nothing to reverse and
        // gives a different message.
        reverse.findViewById(R.id.cb_inverted_video).performClick();
        reverse.findViewById(R.id.cb_inverted_audio).performClick();
        assertEquals("至少有一个视频或音频倒放！", refused(reverse));
        // Graffiti with nothing drawn reports through a dialog, whose text is checked, rather than
        // through the returned toast.
        refused(function(2));
        assertTrue(ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未添加涂鸦，无需保存"));
    }

    @Test
    public void aFileFfmpegCannotReadIsReportedAndNothingIsKept() throws Exception {
        // `newFile` creates an empty `bad.mp4`, which ffmpeg cannot read. Mute is set so that the
        // save is attempted rather than refused.
        Activity mute = Robolectric.buildActivity(MuteActivity.class, with(tmp.newFile("bad.mp4").getPath())).setup().get();
        mute.findViewById(R.id.ib_mute).performClick();
        mute.findViewById(R.id.top_bar_right_text).performClick();
        // The failure arrives asynchronously. It must keep the activity open, leave no output file
        // and post no SaveEvent.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        assertFalse(mute.isFinishing());
        assertEquals(0, outputs());
        assertNull(saved);
    }
}
