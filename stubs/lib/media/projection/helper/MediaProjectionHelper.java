// Plain stand-in for the screen-capture device: a recording is a 1-second ffmpeg test clip (empty file without
// ffmpeg) written to the cache folder, handed to the callback on stop.
package lib.media.projection.helper;

import android.app.Activity;
import android.content.Intent;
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

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationCallback(NotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }

    /** The device would ask for the capture permission here; the stand-in has nothing to ask. */
    public void startCapture(Activity activity) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, boolean audio, boolean service) {
    }

    public void startMediaRecorder(Chronometer chronometer, boolean audio, MediaRecorderCallback callback) {
        this.callback = callback;
        file = new File(chronometer.getContext().getCacheDir(), "screen_" + System.currentTimeMillis() + ".mp4");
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
