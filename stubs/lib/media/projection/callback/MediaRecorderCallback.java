// Stand-in callback of the screen recorder: gets the finished recording.
package lib.media.projection.callback;

import java.io.File;

public abstract class MediaRecorderCallback {

    public void onSuccess(File file) {
    }
}
