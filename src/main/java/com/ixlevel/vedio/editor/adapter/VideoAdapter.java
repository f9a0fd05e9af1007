/*
 * Binds LocalModel items to rows that show a thumbnail loaded by Glide from item.url and the
 * item's title.
 */
package com.ixlevel.vedio.editor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.entity.LocalModel;

import shark.film.editing.R;

public class VideoAdapter extends BaseQuickAdapter<LocalModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video1);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalModel item) {
        // Glide shows the launcher icon in the image view until the thumbnail has loaded.
        Glide.with(getContext())
                .load(item.url)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
