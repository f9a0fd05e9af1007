/*
 * Lists saved videos with Glide thumbnails, name and description. A tap passes the item to the
 * listener, and the delete button asks for confirmation before removing the video. Deletion clears
 * the media entry, deletes the file, drops the row and then notifies the listener, which is
 * optional and set through a chainable setter.
 */
package com.ixlevel.vedio.editor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;

import java.util.List;

import shark.film.editing.R;

public class MyVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public interface OnVideoActionListener {
        void onItemClick(MediaModel videoPick);

        void onDeleted();
    }

    private OnVideoActionListener listener;

    public MyVideoAdapter(List<MediaModel> data) {
        super(R.layout.item_my_video, data);
    }

    private void handleItemClick(MediaModel videoPick, View view) {
        if (listener != null) {
            listener.onItemClick(videoPick);
        }
    }

    /**
     * Order: close the dialog, remove the entry from the system media records, delete the file at
     * the same path, remove the item from the adapter data, and only then call onDeleted so the
     * listener sees the updated list.
     */
    private void confirmDelete(MediaModel videoPick, QMUIDialog dialog, int tag) {
        dialog.dismiss();
        MediaUtils.removeMedia(getContext(), videoPick.getPath());
        FileUtils.deleteFile(videoPick.getPath());
        remove(videoPick);
        if (listener != null) {
            listener.onDeleted();
        }
    }

    /**
     * Asks whether to delete this video; the cancel action only dismisses the dialog, the confirm
     * action runs confirmDelete.
     */
    private void showDeleteDialog(MediaModel videoPick, View view) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("确定要删除此视频吗？")
                .addAction("取消", (dialog, tag) -> dialog.dismiss())
                .addAction("确定", (dialog, tag) -> confirmDelete(videoPick, dialog, tag))
                .show();
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView img = holder.getView(R.id.iv_item);
        Glide.with(getContext())
                .load(item.getPath())
                .into(img);

        holder.setText(R.id.tv_item1, item.getName());
        holder.setText(R.id.tv_item2, item.getDescription());

        holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
        holder.getView(R.id.tb_item).setOnClickListener(v -> showDeleteDialog(item, v));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MyVideoAdapter setListener(OnVideoActionListener listener) {
        this.listener = listener;
        return this;
    }
}
