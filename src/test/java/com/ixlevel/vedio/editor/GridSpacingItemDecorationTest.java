/*
 * Lays out a three-column grid of four items in a 300x500 RecyclerView with
 * GridSpacingItemDecoration, then checks each item's left, top, right and bottom decoration sizes.
 */
package com.ixlevel.vedio.editor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevel.vedio.editor.decoration.GridSpacingItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void spacesAGridOfThreeWithEdges() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager grid = new GridLayoutManager(list.getContext(), 3);
        list.setLayoutManager(grid);
        // The expected values follow left = 30 - column*30/3 and right = (column+1)*30/3, so
        // columns 0, 1 and 2 get 30/10, 20/20 and 10/30; only the first row gets top 20, item 3 in
        // the second row gets 0, and every item gets bottom 30.
        list.addItemDecoration(new GridSpacingItemDecoration(3, 30, 20, true, 0));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Items are 50 px tall, so all four fit in the 500 px height and exist as
                // children.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        // Measuring and laying out by hand creates the children without attaching the list to a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
        int[][] offsets = {{30, 20, 10, 30}, {20, 20, 20, 30}, {10, 20, 30, 30}, {30, 0, 10, 30}};
        for (int i = 0; i < 4; i++) {
            // Child index equals adapter position because nothing is scrolled and every item is
            // laid out.
            View item = list.getChildAt(i);
            // Joining the four values into one string makes a failure show all offsets of that
            // item at once.
            assertEquals("item " + i, offsets[i][0] + " " + offsets[i][1] + " " + offsets[i][2] + " " + offsets[i][3],
                    grid.getLeftDecorationWidth(item) + " " + grid.getTopDecorationHeight(item) + " "
                            + grid.getRightDecorationWidth(item) + " " + grid.getBottomDecorationHeight(item));
        }
    }
}
