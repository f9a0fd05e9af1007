// Replacement for the media picker's item: one MediaStore row.
package com.quexin.pickmedialib;

import java.io.Serializable;
import java.util.Locale;

public class MediaModel implements Serializable {
    private final String path;
    private final String name;
    private final long duration;
    private final long size;

    public MediaModel(String path, String name, long duration, long size) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        String size = String.format(Locale.US, "%.2fMB", this.size / 1048576f);
        return duration > 0 ? MediaUtils.updateTime2(duration) + "  " + size : size;
    }
}
