// Plain stand-in for the screen-capture device: asks for capture like the device, shows the service notification
// once granted; a recording is a 1-second ffmpeg test clip (empty file without ffmpeg) in the cache folder, handed
// to the callback on stop.
package lib.media.projection.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.widget.Chronometer;

import java.io.File;
import java.io.IOException;

import lib.media.projection.callback.MediaRecorderCallback;
import lib.media.projection.callback.NotificationCallback;

public class MediaProjectionHelper {
    private static final MediaProjectionHelper INSTANCE = new MediaProjectionHelper();
    private NotificationCallback notificationCallback;
    private MediaRecorderCallback callback;
    private File file;
    private Thread writer;
    private Activity activity;
    private boolean granted;

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationCallback(NotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }

    public void startCapture(Activity activity) {
        this.activity = activity;
        activity.startActivityForResult(((MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), 10086);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, boolean audio, boolean service) {
        granted = resultCode == Activity.RESULT_OK;
        if (granted && service) notifications().notify(10086, notificationCallback.createNotification());
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void startMediaRecorder(Chronometer chronometer, boolean audio, MediaRecorderCallback callback) {
        if (!granted) return;
        this.callback = callback;
        file = new File(chronometer.getContext().getCacheDir(), "screen_" + System.currentTimeMillis() + ".mp4");
        // Writes a 1-second ffmpeg test pattern, or an empty file, instead of recording the
        // screen; the audio flag is ignored and the chronometer supplies only a context.
        writer = new Thread(() -> {
            try {
                new ProcessBuilder(System.getProperty("ffmpeg.path", "ffmpeg"), "-v", "quiet", "-y", "-f", "lavfi",
                        "-i", "testsrc=duration=1:size=320x240:rate=10", "-pix_fmt", "yuv420p", file.getPath())
                        .start().waitFor();
            } catch (Exception ignored) {
            }
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        });
        writer.start();
    }

    public void stopCapture(Activity activity) {
        stopMediaRecorder();
        if (granted) notifications().cancel(10086);
        granted = false;
    }

    public void stopMediaRecorder() {
        if (callback == null) return;
        try {
            writer.join();
        } catch (InterruptedException ignored) {
        }
        MediaRecorderCallback done = callback;
        callback = null;
        done.onSuccess(file);
    }
}
