// Replacement for the media picker's bitmap helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Saves the bitmap as a PNG in the folder and returns its path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder) {
        File file = new File(folder, FileNameUtils.newFileName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
