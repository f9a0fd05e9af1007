/*
 * Shows the editor's function buttons, loading each icon with Glide and taking its label from a
 * string array at the same index.
 */
package com.ixlevel.vedio.editor.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.util.EditorResources;

import shark.film.editing.R;

public class TypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TypeAdapter() {
        super(R.layout.item_type, EditorResources.getEditButtonIcons());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.iv));
        // The label index is the icon's position in the list, so the name array must follow the
        // same order and be at least as long as the icon list.
        holder.setText(R.id.tv, getContext().getResources().getStringArray(R.array.edit_button_names)[getItemPosition(item)]);
    }


}
