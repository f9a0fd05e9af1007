// Replacement for EpMedia's EpVideo: the edits ffmpeg applies to one file.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    int start = -1;
    int duration;
    final List<String> filters = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Keeps `duration` seconds from `start` (to the end when duration is not positive). */
    public EpVideo clip(int start, int duration) {
        this.start = start;
        this.duration = duration;
        return this;
    }

    /** Crops to w×h at (x, y), in video pixels; sizes are made even for the encoder. */
    public EpVideo crop(float width, float height, float x, float y) {
        filters.add("crop=" + ((int) width & ~1) + ":" + ((int) height & ~1) + ":" + (int) x + ":" + (int) y);
        return this;
    }

    /** Turns the picture by 90/180/270 degrees, then mirrors it left to right if asked. */
    public EpVideo rotation(int degrees, boolean mirror) {
        if (degrees == 90) filters.add("transpose=1");
        else if (degrees == 180) filters.add("transpose=1,transpose=1");
        else if (degrees == 270) filters.add("transpose=2");
        if (mirror) filters.add("hflip");
        return this;
    }
}
