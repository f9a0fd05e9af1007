/*
 * LitePal-persisted folder with a numeric id and a title that starts as an empty string.
 */
package com.ixlevel.vedio.editor.entity;

import org.litepal.crud.LitePalSupport;

public final class TaibenFolderModel extends LitePalSupport {
    private long id;
    private String title = "";

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
