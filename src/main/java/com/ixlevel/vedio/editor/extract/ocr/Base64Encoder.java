/*
 * Encodes bytes as Base64 text on one line, without inserted line breaks.
 */
package com.ixlevel.vedio.editor.extract.ocr;

import android.util.Base64;

public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
