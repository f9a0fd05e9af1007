/*
 * Event object that carries a type string and an optional numeric id for refreshing the main
 * screen.
 */
package com.ixlevel.vedio.editor.entity;

/**
 * 刷新主页面
 */

public final class RefreshMainEvent {
    /**
     * Both constructors overwrite this default, so "Create" never survives construction; the
     * one-argument constructor leaves id at 0.
     */
    private String type = "Create";

    private long id;

    public RefreshMainEvent(String type) {
        this.type = type;
    }

    public RefreshMainEvent(String type, long id) {
        this.type = type;
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
