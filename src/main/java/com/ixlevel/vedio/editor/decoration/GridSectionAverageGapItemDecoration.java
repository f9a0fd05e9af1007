/*
 * Spaces the items of a sectioned grid so every item reserves the same total horizontal space,
 * with fixed outer side margins, while header rows get no offsets. getItemOffsets acts only for a
 * GridLayoutManager with a BaseSectionQuickAdapter. Whenever the parent's adapter differs from the
 * stored one, it re-registers an observer. From then on, every insert, remove, move or full change
 * rebuilds the list of item ranges that lie between headers. Pixel sizes are converted from dp
 * once, on the first non-header item. The item's column and row within its section then pick its
 * four offsets.
 */
package com.ixlevel.vedio.editor.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 有分组的GridView，item的间距
 * Item均分效果(Grid样式)：左右有margin，中间的水平间距需要计算，使整体间距一致
 * header项不设置间距
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    //上下间距
    private float verticalGapDp;
    //水平间距
    private float horizontalGapDp;
    /**
     * -1 marks the pixel values as not yet computed; getItemOffsets calls computeGaps while either
     * is still negative.
     */
    private int verticalGapPx = -1;
    private int horizontalGapPx = -1;

    //左右边距
    private float leftMarginDp;
    private int leftMarginPx;
    //每组首行的上边距和末行的下边距
    private float bottomMarginDp;
    private int bottomMarginPx;


    /**
     * Inclusive data-index ranges of the non-header items between headers, kept in list order.
     */
    private List<Section> sections = new ArrayList<>();

    private BaseSectionQuickAdapter adapter;
    /**
     * Every structural change rebuilds all sections. onItemRangeChanged is not overridden, so
     * notifyItemChanged leaves the sections as they are.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new DataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }
    };

    //左右间距trick算法
    private int averageGapPx;

    /**
     * All four values are in dp; they become pixels only when the first non-header item is laid
     * out.
     */
    public GridSectionAverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float leftMarginDp, float bottomMarginDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        this.leftMarginDp = leftMarginDp;
        this.bottomMarginDp = bottomMarginDp;
    }

    /**
     * Linear scan that returns the first section whose range holds the position, or null if none
     * does.
     */
    private Section findSection(int position) {
        for (Section section : sections) {
            if (section.containsPosition(position)) {
                return section;
            }
        }
        return null;
    }

    //是不是最后一行
    //posInSection 是在一个section中的位置
    private boolean isLastRow(int posInSection, int spanCount,int sectionSize) {
        // posInSection counts from 1. With 7 items and 3 spans, end is 1, so only position 7 is
        // last. With 6 items, end is 3, so positions 4 to 6 are last.
        int end = sectionSize % spanCount;
        if (end == 0) {
            end = spanCount;
        }

        return posInSection > sectionSize - end;
    }

    /**
     * Inclusive range of data indices; getSize is endPos - startPos + 1.
     */
    private class Section {
        //在整个列表的起始位置
        public int startPos;
        public int endPos;

        //初始化
        public Section() {
            this.startPos = 0;
            this.endPos = 0;
        }

        public boolean containsPosition(int position) {
            return position >= startPos && position <= endPos;
        }

        public int getSize() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    "}";
        }
    }

    /**
     * Walks every data index. A header closes the open section at the index before it and opens a
     * new one that starts after it, and any other item moves the open section's end forward. A
     * list whose first item is not a header starts its first section at 0.
     */
    private void rebuildSections() {
        if (adapter == null) {
            return;
        }

        sections.clear();

        Section section = new Section();

        int totalCount = adapter.getItemCount();
        for (int i = 0; i < totalCount; i++) {
            SectionEntity item = (SectionEntity) adapter.getItem(i);
            // A header at index 0 closes nothing; the initial empty section is simply replaced.
            if (item != null && item.isHeader()) { //开始了新的一组
                //把之前的section添加到列表中
                if (i != 0) {
                    section.endPos = i - 1;
                    sections.add(section);
                }

                //重置section
                section = new Section();
                section.startPos = i + 1;

            } else {
                section.endPos = i;
            }
        }

        //把最后一个section添加到列表中
        if (!sections.contains(section)) {
            // Adds the section still open after the loop, which holds the items after the last
            // header.
            sections.add(section);
        }
    }


    /**
     * Detaches the observer from the previous adapter first, so one decoration follows only the
     * current adapter. It then rebuilds at once, because no change callback has fired yet.
     */
    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        //解除Observer
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        //重新注册新的适配器
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(dataObserver);

        rebuildSections();
    }

    /**
     * Converts the dp settings to pixels with the parent display's metrics. Below API 17 the
     * metrics stay as freshly constructed. The int casts drop any fraction.
     */
    private void computeGaps(RecyclerView parent,int spanCount){
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(dm);
        }

        horizontalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalGapDp,
                dm);
        verticalGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalGapDp,
                dm);

        leftMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginDp,
                dm);

        bottomMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMarginDp,
                dm);

        // Total horizontal inset per item, so every column loses the same width. For example,
        // margin 10, gap 12 and 3 spans give (20 + 24) / 3 = 14.
        averageGapPx=(2*leftMarginPx + horizontalGapPx*(spanCount-1))/spanCount;
    }

    /**
     * Positions are made relative to the data list by subtracting the adapter's header layouts,
     * because the sections are built from data indices.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>) parent.getAdapter();
            // Compares by reference; swapping adapters moves the observer to the new one and
            // rebuilds the sections.
            if (this.adapter != adapter) {
                attachAdapter(adapter);
            }

            final int spanCount = gridLayoutManager.getSpanCount();

            //减去header布局的数量，得到在数据中的位置
            int position = parent.getChildAdapterPosition(view)-adapter.getHeaderLayoutCount();

            // Null items are treated like section headers and get zero offsets.
            SectionEntity item = (SectionEntity) adapter.getItem(position);
            if (item == null || item.isHeader()) { //组头不设置间距
                outRect.set(0, 0, 0, 0);

            } else { //普通的项目，添加分割线
                Section section = findSection(position);

                // Because this runs only while a gap is still -1, later span count changes keep
                // the first averageGapPx.
                if(horizontalGapPx<0 || verticalGapPx<0){
                    computeGaps(parent,spanCount);
                }

                // ------- 1. compute left/right --------- //
                int thisColumn = (position+1 - section.startPos) % spanCount; //因为position是以0开始，所以这里应该加1

                /**
                 * 左右间距的均分算法
                 */

                //顶部统一赋值，首行再重写
                outRect.top = verticalGapPx;
                // The bottom stays 0 except on a section's last row. Column is (position + 1 -
                // startPos) % spanCount, which gives 1 for the first column and 0 for the last.
                outRect.bottom = 0;

                //左右算法
                if (thisColumn == 1) {
                    // With the numbers above, the first column gets 10 left and 4 right. The last
                    // column mirrors this with 4 and 10. Each item totals 14.
                    outRect.left = leftMarginPx;
                    outRect.right= averageGapPx-leftMarginPx;
                } else if (thisColumn == 0) { //最后一个
                    outRect.left =averageGapPx-leftMarginPx;
                    outRect.right= leftMarginPx;
                } else {
                    // Middle columns with the same numbers get 12 - 4 = 8 on the left and 14 - 12
                    // + 4 = 6 on the right, again totalling 14. With one span, every item takes
                    // the last-column branch.
                    outRect.left = horizontalGapPx-(averageGapPx-leftMarginPx);
                    outRect.right =averageGapPx- horizontalGapPx + (averageGapPx-leftMarginPx);
                }

                //顶部增加间距
                if (position+1 - section.startPos-spanCount <= 0) {
                    // The first spanCount items of a section, positions 1 to spanCount, use the
                    // bottom margin as their top instead of the vertical gap.
                    outRect.top = bottomMarginPx;
                }

                //最后一行增加下边距
                if (isLastRow(position+1 - section.startPos,spanCount,section.getSize())) {
                    // Uses the same 1-based in-section position as the column calculation.
                    outRect.bottom = bottomMarginPx;
                }
            }

        } else {
            // Any other layout manager or adapter gets the default zero offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
