// Addition to the cropper: a named crop aspect ratio (free when not fixed).
package com.edmodo.cropper.model;

public class CropRatio {

    private final String name;
    private final int ratioX;
    private final int ratioY;

    public CropRatio(String name, int ratioX, int ratioY) {
        this.name = name;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public String getName() {
        return name;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    public boolean isFixedAspectRatio() {
        return ratioX > 0 && ratioY > 0;
    }
}
