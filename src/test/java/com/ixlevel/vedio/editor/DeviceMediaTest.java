/*
 * Robolectric tests for screen recording and the list of videos on the device. Store is a small
 * SQLite-backed ContentProvider registered under the MediaStore authority, so deviceHasVideo can
 * write a real file plus a media row that MyVideoActivity lists and deletes. The tests tap through
 * permission dialogs and activity results, then check notifications, toasts, saved files,
 * media-scanner paths and store rows. Dialog lookup comes from TutorialsTest, and waiting on
 * asynchronous work comes from Screens.
 */
package com.ixlevel.vedio.editor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.activity.LupinActivity;
import com.ixlevel.vedio.editor.activity.MyVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import shark.film.editing.R;

import static android.Manifest.permission.*;
import static com.ixlevel.vedio.editor.TutorialsTest.dialog;
import static com.ixlevel.vedio.editor.TutorialsTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceMediaTest {

    /** The device's media store: one table of files, as MediaStore keeps them. */
    public static class Store extends ContentProvider {
        /**
         * create(null) opens an in-memory database, so each Store instance starts empty.
         */
        SQLiteDatabase db = SQLiteDatabase.create(null);
        public boolean onCreate() { db.execSQL("create table files(_data, _display_name, _size, duration, date_added)"); return true; }
        /**
         * The Uri is ignored, so every MediaStore uri reads the same table; the sort order is
         * passed through, and grouping is not used.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("files", p, s, a, null, null, o); }
        /**
         * Returns the uri it was given rather than a uri for the new row.
         */
        public Uri insert(Uri u, ContentValues v) { db.insert("files", null, v); return u; }
        public int delete(Uri u, String s, String[] a) { return db.delete("files", s, a); }
        /**
         * Updates change nothing and report 0 rows.
         */
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        public String getType(Uri u) { return null; }
    }

    /** Puts a video file on the device and its row in the media store. */
    static File deviceHasVideo(String name) throws Exception {
        // Registers a fresh Store on each call, so each test sees only the rows it inserts.
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // 2048 bytes give the file a non-zero size; the content itself is never read by the test.
        Files.write(video.toPath(), new byte[2048]);
        ContentValues row = new ContentValues();
        row.put("_data", video.getPath());
        row.put("_display_name", name);
        // Only path and display name are filled in; size, duration and date_added stay null.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return video;
    }

    @Test
    public void recordingIsSavedToMoviesAndTheOriginalDeleted() {
        // Permissions are granted before the activity is built, so the first tap skips the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE, RECORD_AUDIO);
        LupinActivity lupin = Robolectric.buildActivity(LupinActivity.class).setup().get();
        lupin.findViewById(R.id.qib_lz).performClick();
        // The tap asks for a capture consent screen through startActivityForResult; replying
        // RESULT_OK here acts as the user's approval.
        ShadowActivity.IntentForResult ask = shadowOf(lupin).getNextStartedActivityForResult();
        shadowOf(lupin).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()); // the user lets the app capture
        // After consent, a notification is posted on channel "system" with the service_start text.
        Notification service = shadowOf((NotificationManager) lupin.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("system", service.getChannelId());
        assertEquals(lupin.getString(R.string.service_start), shadowOf(service).getContentText());

        // The second tap on the same button ends the recording.
        lupin.findViewById(R.id.qib_lz).performClick();
        assertEquals("录屏已保存！", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty vid_*.mp4 lands in the movies folder, is handed to the media
        // scanner, and no .mp4 is left in the cache directory.
        File[] saved = new File(App.getInstance().getMoviesAppPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("vid_.+\\.mp4") && saved[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(0, lupin.getCacheDir().list((dir, name) -> name.endsWith(".mp4")).length);
    }

    @Test
    public void recorderWithoutPermissionAsksForStorageAndAudio() {
        LupinActivity lupin = Robolectric.buildActivity(LupinActivity.class).setup().get();
        lupin.findViewById(R.id.qib_lz).performClick();
        // Without the permissions, the tap shows an explanation dialog first, and only its grant
        // button triggers the request.
        assertNotNull(shown(dialog(), "授权提醒：使用该功能需要以下权限："));
        shown(dialog(), "授权").performClick();
        // Waits because the permission request follows the dialog click asynchronously.
        Screens.waitFor(() -> shadowOf(lupin).getLastRequestedPermission() != null);
        assertArrayEquals(new String[]{MANAGE_EXTERNAL_STORAGE, RECORD_AUDIO}, shadowOf(lupin).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * Waits until the list shows trip.mp4 and returns the first row, which assumes it is the only
     * video.
     */
    static View firstVideo(MyVideoActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_my_videos);
        Screens.waitFor(() -> shown(list, "trip.mp4") != null);
        return list.getChildAt(0);
    }

    @Test
    public void myVideosListsPlaysAndDeletesTheDevicesVideos() throws Exception {
        File video = deviceHasVideo("trip.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        View item = firstVideo(activity);
        item.performClick();
        TutorialsTest.assertPlays("trip.mp4", video.getPath());

        // tb_item is the row's delete control; it asks for confirmation before removing anything.
        item.findViewById(R.id.tb_item).performClick();
        assertNotNull(shown(dialog(), "确定要删除此视频吗？"));
        shown(dialog(), "确定").performClick();
        assertFalse(video.exists());
        // Deleting removes both the file and its media-store row.
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        // Once the list is empty, it shows the "暂无内容" placeholder.
        Screens.waitFor(() -> shown(activity.findViewById(R.id.recycler_my_videos), "暂无内容") != null);
    }

    @Test
    public void myVideosWithoutPermissionOfferToGrantThenList() throws Exception {
        deviceHasVideo("trip.mp4");
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Without permission, the empty view offers a grant button instead of a list.
        shown(activity.findViewById(R.id.empty_view), "去授权").performClick();
        Screens.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE);
        // Robolectric does not deliver permission results by itself, so the result is passed in
        // directly; 0 in grantResults is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{MANAGE_EXTERNAL_STORAGE}, new int[]{0});
        firstVideo(activity);
    }
}
