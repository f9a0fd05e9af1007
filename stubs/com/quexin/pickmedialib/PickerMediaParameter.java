// Replacement for the media picker's launch parameter: images by default, videos after pickVideo().
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    boolean video;
    int requestCode = -1;

    public PickerMediaParameter pickVideo() {
        video = true;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
