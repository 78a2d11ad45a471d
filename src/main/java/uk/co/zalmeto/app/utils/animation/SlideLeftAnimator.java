package uk.co.zalmeto.app.utils.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e.h.n.t;
import e.h.n.x;

/**
 * Item animator that slides items in from the right and out to the left, across the root view
 * width.
 */
public class SlideLeftAnimator extends i.a.a.a.a {

    @Override
    protected void a0(RecyclerView.c0 holder) {
        // Moves the item from its preset offset back to translation zero.
        x animation = t.c(holder.f_4);
        animation.k(0.0f);
        animation.d(l());
        animation.e(s);
        animation.f(new h_2(holder));
        animation.h(l0(holder));
        animation.j();
    }

    @Override
    protected void d0(RecyclerView.c0 holder) {
        // Width is read at animation time, so the item leaves fully off-screen to the left even
        // after a resize.
        x animation = t.c(holder.f_4);
        int width = holder.f_4.getRootView().getWidth();
        animation.k(-width);
        animation.d(o());
        animation.e(s);
        animation.f(new i_2(holder));
        animation.h(m0(holder));
        animation.j();
    }

    /**
     * Places the item one root-width to the right before the add animation runs.
     */
    @Override
    protected void o0(RecyclerView.c0 holder) {
        View view = holder.f_4;
        int width = view.getRootView().getWidth();
        t.J0(view, width);
    }
}
