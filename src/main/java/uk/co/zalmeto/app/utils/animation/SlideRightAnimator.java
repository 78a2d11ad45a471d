/*
 * Slides RecyclerView items in from the left and out to the right, mirroring the left-sliding
 * animator. Before an add, the item is parked one root-view width to the left. The add animation
 * then eases it back to a translation of zero. A removal pushes it one root-view width to the
 * right. Listeners return the holder to the base animator.
 */
package uk.co.zalmeto.app.utils.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class SlideRightAnimator extends jp.wasabeef.recyclerview.animators.BaseItemAnimator {

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        animation.translationX(0.0f);
        animation.setDuration(getAddDuration());
        animation.setInterpolator(mInterpolator);
        animation.setListener(new DefaultAddVpaListener(holder));
        animation.setStartDelay(getAddDelay(holder));
        animation.start();
    }

    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        int width = holder.itemView.getRootView().getWidth();
        // A positive root-view width sends the item off the right edge; with a 720 px root it ends
        // at +720.
        animation.translationX(width);
        animation.setDuration(getRemoveDuration());
        animation.setInterpolator(mInterpolator);
        animation.setListener(new DefaultRemoveVpaListener(holder));
        animation.setStartDelay(getRemoveDelay(holder));
        animation.start();
    }

    /**
     * Parks the view at minus the root width, so the following add animation has a left-to-right
     * path to travel.
     */
    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        int width = view.getRootView().getWidth();
        ViewCompat.setTranslationX(view, -width);
    }
}
