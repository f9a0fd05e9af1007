// Addition to the cropper: a list of crop ratios (item views built in code), one selected, reported on click.
package com.edmodo.cropper.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edmodo.cropper.model.CropRatio;

import java.util.Arrays;
import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CropRatio model);
    }

    private final List<CropRatio> ratios = Arrays.asList(new CropRatio("自由", 0, 0), new CropRatio("1:1", 1, 1),
            new CropRatio("3:4", 3, 4), new CropRatio("4:3", 4, 3), new CropRatio("9:16", 9, 16), new CropRatio("16:9", 16, 9));
    private int selectedPosition;
    private int selectedColor = Color.RED;
    private OnItemClickListener listener;

    public void setSelectedColor(int color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(old);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onItemClick(ratios.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(ratios.get(position).getName());
        view.setTextColor(position == selectedPosition ? selectedColor : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }
}
