// Replacement for the media picker's file helpers.
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
