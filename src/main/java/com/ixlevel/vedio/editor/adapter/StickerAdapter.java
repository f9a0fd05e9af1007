/*
 * Shows the editor's sticker icons, with each item a drawable resource id set straight into the
 * row's image view; the caller chooses the row layout.
 */
package com.ixlevel.vedio.editor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.util.EditorResources;

import shark.film.editing.R;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter(int layoutResId) {
        super(layoutResId, EditorResources.getStickerIcons());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
