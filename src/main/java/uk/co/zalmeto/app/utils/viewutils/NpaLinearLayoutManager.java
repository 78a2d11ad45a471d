/*
 * LinearLayoutManager that reports no support for predictive item animations, so RecyclerView does
 * not run them for lists it lays out; the constructor forwards XML attributes unchanged.
 */
package uk.co.zalmeto.app.utils.viewutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager with disabled predictive animations
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
