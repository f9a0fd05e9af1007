/*
 * Splits a fixed horizontal spacing between neighbouring grid items so the outer edges get none.
 * Every row after the first gets the vertical spacing above it. Columns come from the adapter
 * position modulo the span count.
 */
package com.ixlevel.vedio.editor.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {


  private int spanCount;
  private int verticalSpacing;
  private int horizontalSpacing;

  public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
    this.spanCount = spanCount;
    this.verticalSpacing = verticalSpacing;
    this.horizontalSpacing = horizontalSpacing;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int column = position % spanCount;
    // With 3 spans and spacing 12, the left offsets are 0, 4 and 8 and the right offsets are 8, 4
    // and 0. Each neighbour pair therefore adds up to 12.
    outRect.left = horizontalSpacing * column / spanCount;
    outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

    // Only items in the first row, positions 0 to spanCount - 1, keep a zero top.
    if (position >= spanCount) {
      outRect.top = verticalSpacing;
    }
  }
}
