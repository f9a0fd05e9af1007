/*
 * Lists the editor colour palette for drawing, tinting each swatch with its colour and showing a
 * marker on the selected one.
 */
package com.ixlevel.vedio.editor.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.util.EditorResources;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import shark.film.editing.R;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, EditorResources.getColorPalette());
        // The second colour in the palette starts selected.
        selectedPosition = 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setVisible(R.id.riv_item1, getItemPosition(item) == selectedPosition);
        QMUIRadiusImageView riv = helper.getView(R.id.riv_item2);
        riv.setColorFilter(item);
    }
}
