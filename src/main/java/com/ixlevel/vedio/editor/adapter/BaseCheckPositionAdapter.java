/*
 * Keeps one selected row index for a list adapter and returns the item at that index. It moves the
 * selection while refreshing only the affected rows; subclasses read selectedPosition in their
 * bind code to draw the highlight.
 */
package com.ixlevel.vedio.editor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the highlighted row; it is 0 unless a subclass sets it.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    public T getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }
        // Rejects indexes past the end, e.g. with 8 items selectPosition(8) returns false and
        // nothing is redrawn.
        if (position > getItemCount() - 1) {
            return false;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound, so the old row drops its highlight and the new one gains it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
