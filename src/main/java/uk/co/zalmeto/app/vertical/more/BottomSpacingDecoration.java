/*
 * Gives the last adapter row of a RecyclerView a top offset that pushes it to the bottom of the
 * list when the content is shorter than the list. getItemOffsets finds the last row by adapter
 * position. If the row has no height yet after a structure change, it sets a large placeholder
 * offset and posts a full adapter refresh so a later layout pass can measure the row. Otherwise it
 * uses the gap from computeBottomGap.
 */
package uk.co.zalmeto.app.vertical.more;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        if (parent.getAdapter() == null) {
            return;
        }

        int itemCount = parent.getAdapter().getItemCount();

        if (isLastItem(parent, view, itemCount)) {
            if (view.getHeight() == 0 && state.didStructureChange()) {
                fillEmptyRect(outRect, view, parent);
            } else {
                outRect.set(0, computeBottomGap(parent, view, itemCount), 0, 0);
            }
        }
    }

    private boolean isLastItem(RecyclerView parent, View view, int count) {
        return parent.getChildAdapterPosition(view) == count - 1;
    }

    private int computeBottomGap(RecyclerView parent, View view, int itemCount) {
        // Take a 1000 px list with top padding 50 and attached rows of 200, 200 and a last row of
        // 100. The content is 550, so the offset is 450. Content taller than the list gives 0.
        // measureContent sums each attached child except the final one, then adds the last row
        // itself.
        return Math.max(0, parent.getHeight() - measureContent(parent, view, itemCount));
    }

    private int measureContent(RecyclerView parent, View lastItem, int itemCount) {
        int height = 0;

        int childCount = Math.min(parent.getChildCount(), itemCount);
        for (int i = 0; i < childCount - 1; i++) {
            height += parent.getChildAt(i).getHeight();
        }

        height += lastItem.getHeight();
        height += parent.getPaddingTop();

        return height;
    }

    // Height not measured yet: push the item far down and recompute after the next layout
    private void fillEmptyRect(Rect outRect, View view, RecyclerView parent) {
        outRect.set(0, 5000, 0, 0);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Posting runs the refresh after the current layout pass, because the adapter must not be
        // notified while RecyclerView is computing layout.
        if (adapter != null)
            view.post(adapter::notifyDataSetChanged);
    }
}
