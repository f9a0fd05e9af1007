/*
 * Shows the highlight colour palette as swatches and draws a ring over the selected one, with the
 * selection kept by the base adapter.
 */
package com.ixlevel.vedio.editor.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.util.EditorResources;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import shark.film.editing.R;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        this(0);
    }

    /**
     * defaultPosition becomes the initially highlighted index; the no-argument constructor passes
     * 0.
     */
    public ColorAdapter(int defaultPosition) {
        super(R.layout.item_color, EditorResources.getHighlightColors());
        this.selectedPosition = defaultPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item1, item);
        QMUIRadiusImageView2 iv = helper.getView(R.id.qiv2_item2);
        int visibility = View.GONE;
        if (getItemPosition(item) == selectedPosition) {
            visibility = View.VISIBLE;
            // The ring is white on a black swatch and black on any other colour, so it stays
            // visible against the fill.
            if (item == Color.BLACK) {
                iv.setBackgroundColor(Color.WHITE);
            } else {
                iv.setBackgroundColor(Color.BLACK);
            }
        }
        iv.setVisibility(visibility);
    }
}
