package uk.co.zalmeto.app.vertical.scoreinfluencers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.zalmeto.app.binding.RowScoreFactorBinding;
import uk.co.zalmeto.app.utils.animation.SlideLeftAnimator;
import uk.co.zalmeto.app.utils.animation.SlideRightAnimator;

/**
 * Shows ScoreFactorItem rows and animates tab switches by replacing every item at once.
 */
public class ScoreInfluencerAdapter extends RecyclerView.Adapter<ScoreInfluencerAdapter.ScoreInfluencerViewHolder> {

    private List<ScoreFactorItem> items;
    /**
     * Non-null only while attached; setAnimator skips the animator change when null.
     */
    private RecyclerView recyclerView;

    /**
     * Announces removal of every current row from index 0; with no list yet, nothing is announced.
     */
    private void removeAllItems() {
        if (items != null) {
            notifyItemRangeRemoved(0, items.size());
        }
    }

    /**
     * Direction follows the tab: true gives SlideLeftAnimator, false SlideRightAnimator.
     */
    private void setAnimator(boolean hideNegatives) {
        // Set new item animator
        if (recyclerView != null) {
            if (hideNegatives) {
                recyclerView.setItemAnimator(new SlideLeftAnimator());
            } else {
                recyclerView.setItemAnimator(new SlideRightAnimator());
            }
        }
    }

    /**
     * Replaces the current items with the given list, animating the change.
     *
     * @param items    The list of items to replace the current items in the adapter.
     * @param position selects the direction of the item animation.
     */
    private void replaceItems(List<ScoreFactorItem> items, boolean position) {

        // Set new item animator
        setAnimator(position);
        // Reset all items
        removeAllItems();
        // insert new items
        insertItems(items);
    }

    /**
     * No per-item notice, so the swap is not animated.
     */
    private void setItemsAndRefresh(List<ScoreFactorItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the items and notifies their insertion from the start of the list.
     *
     * @param items The items to be inserted.
     */
    private void insertItems(List<ScoreFactorItem> items) {
        // The list is kept by reference, not copied; the caller must not change it afterwards. A
        // null list throws here.
        this.items = items;
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public void onBindViewHolder(ScoreInfluencerViewHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount, so items is non-null
        // here.
        ScoreFactorItem item = items.get(position);
        holder.binding.setFactor(item);
    }

    @Override
    public ScoreInfluencerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowScoreFactorBinding binding = RowScoreFactorBinding.inflate(layoutInflater, parent, false);
        return new ScoreInfluencerViewHolder(binding.getRoot(), binding);
    }

    /**
     * Sets the list to the adapter.
     *
     * @param items    The list of the items to set.
     * @param animated if the adapter should animate changes to the new list.
     * @param position selects the direction of the item animation.
     */
    public void setItems(List<ScoreFactorItem> items, boolean animated, boolean position) {
        // Animated replaces remove all rows, then insert all; otherwise the list is swapped in one
        // step.
        if (animated) {
            replaceItems(items, position);
        } else {
            setItemsAndRefresh(items);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until the first setItems call, so an empty screen never touches a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cleared before super so setAnimator never targets a detached view.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class ScoreInfluencerViewHolder extends RecyclerView.ViewHolder {

        private RowScoreFactorBinding binding;

        public ScoreInfluencerViewHolder(View itemView, RowScoreFactorBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
