/*
 * Lists saved text entries with title, content and time, and labels entries from the current day
 * as today.
 */
package com.ixlevel.vedio.editor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlevel.vedio.editor.entity.TaibenModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import shark.film.editing.R;

public class TaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> {

    public TaibenAdapter() {
        super(R.layout.item_taiben);
    }

    public TaibenAdapter(List<TaibenModel> data) {
        super(R.layout.item_taiben, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        holder.setText(R.id.tv_item1, item.getTitle());
        holder.setText(R.id.tv_item2, item.getContent());
        // A formatter is made on each bind and the current date is formatted as year-month-day. An
        // entry whose time string matches it exactly shows the today label; any other string,
        // including one in another format, is shown unchanged.
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(now);
        String timeLabel = TextUtils.equals(item.getTime(), today) ? "今日" : item.getTime();
        holder.setText(R.id.time, timeLabel);
    }
}
