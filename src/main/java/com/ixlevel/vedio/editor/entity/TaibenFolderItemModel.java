/*
 * LitePal-persisted link row that records that the record with taibenId belongs to the folder with
 * folderId.
 */
package com.ixlevel.vedio.editor.entity;

import org.litepal.crud.LitePalSupport;

public final class TaibenFolderItemModel extends LitePalSupport {

    private long folderId;
    private long id;
    private long taibenId;

    public final long getFolderId() {
        return folderId;
    }

    public final long getId() {
        return id;
    }

    public final long getTaibenId() {
        return taibenId;
    }

    public final void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTaibenId(long taibenId) {
        this.taibenId = taibenId;
    }
}
