package uk.co.zalmeto.app.utils.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e.h.n.t;
import e.h.n.x;

/**
 * Mirror of SlideLeftAnimator: items enter from the left and leave to the right.
 */
public class SlideRightAnimator extends i.a.a.a.a {

    @Override
    protected void a0(RecyclerView.c0 holder) {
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
        // A positive root width moves the removed item fully off the right edge.
        x animation = t.c(holder.f_4);
        int width = holder.f_4.getRootView().getWidth();
        animation.k(width);
        animation.d(o());
        animation.e(s);
        animation.f(new i_2(holder));
        animation.h(m0(holder));
        animation.j();
    }

    /**
     * Starts added items one root-width to the left, the side opposite the removal direction.
     */
    @Override
    protected void o0(RecyclerView.c0 holder) {
        View view = holder.f_4;
        int width = view.getRootView().getWidth();
        t.J0(view, -width);
    }
}
