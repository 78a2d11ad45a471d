/*
 * Spinner that tells user selections apart from ones made in code. A touch sets userInteracted,
 * and the next selection callback passes it to the click listener only when the flag is set, while
 * the selected listener gets every callback. The spinner registers itself as the base listener and
 * forwards to the stored one.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class UserInteractionSpinner extends Spinner implements Spinner.OnItemSelectedListener {

    private OnItemClickListener itemClickListener;
    private OnItemSelectedListener itemSelectedListener;
    private boolean userInteracted = false;

    public UserInteractionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null && userInteracted) {
            itemClickListener.onItemClick(parent, view, position, id);
        }

        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(parent, view, position, id);
        }

        // Cleared after each callback, so a later selection made in code is not reported as a
        // click.
        userInteracted = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onNothingSelected(parent);
        }

        userInteracted = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        userInteracted = true;
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Stored rather than passed to the base Spinner, which does not accept item click
        // listeners.
        this.itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
        // The click listener only fires once this has run, because onItemSelected is reached only
        // through this registration.
        super.setOnItemSelectedListener(this);
    }
}
