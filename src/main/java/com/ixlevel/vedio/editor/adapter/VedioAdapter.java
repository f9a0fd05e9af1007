/*
 * Binds data entries into video rows with the item_video layout, loading each image with Glide and
 * setting the entry's name as the title.
 */
package com.ixlevel.vedio.editor.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.entity.DataModel;

import java.util.List;

import shark.film.editing.R;

public class VedioAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public VedioAdapter(List<DataModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // The launcher icon is shown while the image loads.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));

        holder.setText(R.id.title, item.getName());

    }
}
