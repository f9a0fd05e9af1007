/*
 * Binds media entries into home-screen rows, loading a thumbnail from the media path with Glide
 * and filling in the name and date. Taps on the row body and on its popup button go to the
 * listener given at construction, together with the row's position.
 */
package com.ixlevel.vedio.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.entity.MediaModel;

import shark.film.editing.R;

public class HomeAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {


    public interface OnItemActionListener {
        void onContentClick(int position);

        void onPopupClick(int position);
    }

    private OnItemActionListener listener;

    /**
     * Reads the holder's adapter position at click time, not at bind time, so the reported index
     * follows rows that moved after binding.
     */
    private void handleContentClick(BaseViewHolder holder, View view) {
        listener.onContentClick(holder.getAdapterPosition());
    }

    private void handlePopupClick(BaseViewHolder holder, View view) {
        listener.onPopupClick(holder.getAdapterPosition());
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {

        RequestBuilder<Drawable> request = Glide.with(getContext())
                .load(item.getPath())
                .P0(R.mipmap.quesheng);


        request.into((ImageView) holder.getView(R.id.img));

        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.riqi, item.getDateAdd());

        // Click listeners are set again on every bind, replacing the ones left from the holder's
        // previous item.
        holder.getView(R.id.conset1).setOnClickListener(
                (v) -> {
                    handleContentClick(holder, v);
                }
        );
        holder.getView(R.id.tanchu).setOnClickListener((v) -> {handlePopupClick(holder, v);});
    }

    /**
     * The listener is stored as given; both click handlers call it directly.
     */
    protected HomeAdapter(OnItemActionListener listener) {
        super(R.layout.item_home);
        this.listener = listener;
    }

}
