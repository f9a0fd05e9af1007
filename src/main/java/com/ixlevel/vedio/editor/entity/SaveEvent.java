/*
 * Immutable carrier for the path of a processed and saved video.
 */
package com.ixlevel.vedio.editor.entity;

/**
 * 视频处理完成，path 为保存后的视频
 */
public final class SaveEvent {
    private final String path;

    public SaveEvent(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
