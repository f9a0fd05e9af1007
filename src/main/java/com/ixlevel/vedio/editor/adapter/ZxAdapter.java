/*
 * Shows the entries returned by DataModel.getData, with a Glide-loaded image and the entry's name
 * in each row.
 */
package com.ixlevel.vedio.editor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.entity.DataModel;

import shark.film.editing.R;

public class ZxAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ZxAdapter() {
        super(R.layout.item_zx, DataModel.getData());

    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {

        // The same image serves as the placeholder while loading and as the fallback when loading
        // fails.
        Glide.with(getContext())
                .load(item.getImg())
                .error(R.mipmap.ic_qs)
                .placeholder(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));

        holder.setText(R.id.tv1, item.getName());

    }
}
