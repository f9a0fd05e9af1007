/*
 * Renders a list of strings as text rows, drawing the selected position in the primary color and
 * the rest in black.
 */
package com.ixlevel.vedio.editor.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shark.film.editing.R;

public class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex changes it.
     */
    private int selectedIndex;

    public BtnAdapter() {
        super(R.layout.item_btn);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound because both the old and the new selected row need recoloring.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv = holder.getView(R.id.tv_item);
        tv.setText(item);
        // The row's position is looked up from its text, not taken from the holder.
        tv.setTextColor(getItemPosition(item) == selectedIndex
                ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.BLACK);
    }
}
