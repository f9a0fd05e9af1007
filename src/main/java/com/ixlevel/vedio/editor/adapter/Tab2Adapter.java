/*
 * Binds each item, a drawable resource id, into the row's image view; only the package and
 * subclasses can create it.
 */
package com.ixlevel.vedio.editor.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import shark.film.editing.R;

public class Tab2Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img,item);
    }

    protected Tab2Adapter() {
        super(0);
    }
}
