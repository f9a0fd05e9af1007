/*
 * Holds what a floating view should show: a show type and the record it displays. The no-argument
 * constructor starts with the none type and no data.
 */
package com.ixlevel.vedio.editor.entity;

/**
 * 悬浮视图的配置数据
 */

public final class SuspendData {
    public static final Companion Companion = new Companion();
    /**
     * The show types are 0 for none, 1 for big and 2 for min; setShowType accepts any int without
     * checking it against these.
     */
    public static final int typeBig = 1;
    public static final int typeMin = 2;
    public static final int typeNone = 0;

    private TaibenModel data;
    private int showType;

    public SuspendData() {
        showType = typeNone;
    }

    /**
     * Has no members and a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public SuspendData(int showType, TaibenModel data) {
        this.showType = showType;
        this.data = data;
    }

    public final TaibenModel getData() {
        return data;
    }

    public final int getShowType() {
        return showType;
    }

    public final void setData(TaibenModel data) {
        this.data = data;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }
}
