/*
 * Lists document files with a type icon, name and parent folder, and keeps at most one selected
 * file. The adapter handles taps itself by registering as its own click listener. getSelectedFile
 * returns the current choice, or null when nothing is picked.
 */
package com.ixlevel.vedio.editor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import shark.film.editing.R;

public class PickerDocumentAdapter extends BaseQuickAdapter<File, BaseViewHolder> implements OnItemClickListener {

    /**
     * Selection is compared by reference, so it matches only the exact File object held in the
     * list.
     */
    private File selectedFile;

    public PickerDocumentAdapter() {
        super(R.layout.item_picker_document);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        File item = getItem(position);
        // Tapping the selected file again clears the selection
        if (selectedFile == item) {
            selectedFile = null;
        } else {
            // When no file was selected before, or the old one is no longer in the list, the index
            // falls outside the range check below and only the tapped row is refreshed.
            int oldPosition = getItemPosition(selectedFile);
            selectedFile = item;
            if (oldPosition >= 0 && oldPosition < getDefItemCount()) {
                notifyItemChanged(oldPosition);
            }
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView iv = helper.getView(R.id.iv_item);
        String fileName = item.getName();
        // Icon by file extension; anything else is shown as a PDF
        int iconRes = fileName.endsWith("txt") ? R.mipmap.ic_document_txt :
                (fileName.endsWith("doc") || fileName.endsWith("docx")) ? R.mipmap.ic_document_doc :
                        (fileName.endsWith("ppt") || fileName.endsWith("pptx")) ? R.mipmap.ic_document_ppt : R.mipmap.ic_document_pdf;
        iv.setImageResource(iconRes);
        helper.setText(R.id.tv_item1, fileName);
        // Strips "/name" from the absolute path to show the folder, e.g. "/sdcard/Docs/a.txt"
        // gives "/sdcard/Docs".
        helper.setText(R.id.tv_item2, item.getAbsolutePath().replace("/" + fileName, ""));
        CheckBox cb = helper.getView(R.id.cb_item);
        cb.clearFocus();
        cb.setChecked(selectedFile == item);
        // The divider is hidden on the last row only.
        helper.setVisible(R.id.v_item, getItemPosition(item) != getDefItemCount() - 1);
    }

    public File getSelectedFile() {
        return selectedFile;
    }
}
