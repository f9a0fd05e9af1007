/*
 * LitePal-persisted record with id, title, content and time strings; the strings start empty.
 * Equality and hashing depend only on id, so two instances with the same id are equal whatever
 * their content.
 */
package com.ixlevel.vedio.editor.entity;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {
    private String content = "";
    private long id;
    private String time = "";
    private String title = "";

    @Override
    public boolean equals(Object obj) {
        // Compares only id. Two unsaved records with id 0 are equal, which matters when they are
        // used in sets or as map keys.
        return (obj instanceof TaibenModel) && ((TaibenModel) obj).id == id;
    }

    public final String getContent() {
        return content;
    }

    public final long getId() {
        return id;
    }

    public final String getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal objects share a hash code.
        return Long.valueOf(id).hashCode();
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
