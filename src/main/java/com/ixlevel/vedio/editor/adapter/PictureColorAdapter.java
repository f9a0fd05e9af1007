/*
 * Shows colour swatches from a caller-given list with a marker on the selected one, and the first
 * swatch starts selected.
 */
package com.ixlevel.vedio.editor.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shark.film.editing.R;

public class PictureColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public PictureColorAdapter() {
        super(R.layout.item_picture_color);
        selectedPosition = 0;
    }

    public PictureColorAdapter(List<Integer> data) {
        super(R.layout.item_picture_color, data);
        selectedPosition = 0;
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item2, item);
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == selectedPosition);
    }
}
