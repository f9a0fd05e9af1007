/*
 * Result of OcrHelper.recognize, delivered on the main thread: either text or a message.
 */
package com.ixlevel.vedio.editor.extract.ocr;

public interface ResultCallback {

    void onSuccess(String content);

    void onFailure(String msg);
}
