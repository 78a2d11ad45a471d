/*
 * Slides RecyclerView items in from the right and out to the left. Before an add, the item is
 * parked one root-view width to the right. The add animation then brings it back to a translation
 * of zero. A removal pushes it one root-view width to the left. Each animation hands its holder to
 * the base animator's listener, so the base class can complete the add or remove.
 */
package uk.co.zalmeto.app.utils.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class SlideLeftAnimator extends jp.wasabeef.recyclerview.animators.BaseItemAnimator {

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        animation.translationX(0.0f);
        animation.setDuration(getAddDuration());
        animation.setInterpolator(mInterpolator);
        // The listener carries the holder, so the base animator learns which item finished adding.
        animation.setListener(new DefaultAddVpaListener(holder));
        animation.setStartDelay(getAddDelay(holder));
        animation.start();
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        // Using the root view's width moves the item a full screen across, not just its own width;
        // with a 1080 px root it ends at -1080.
        int width = holder.itemView.getRootView().getWidth();
        animation.translationX(-width);
        animation.setDuration(getRemoveDuration());
        animation.setInterpolator(mInterpolator);
        animation.setListener(new DefaultRemoveVpaListener(holder));
        animation.setStartDelay(getRemoveDelay(holder));
        animation.start();
    }

    /**
     * This must run before animateAddImpl, so the add starts off screen to the right rather than
     * from where the view already sits.
     */
    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        int width = view.getRootView().getWidth();
        ViewCompat.setTranslationX(view, width);
    }
}
