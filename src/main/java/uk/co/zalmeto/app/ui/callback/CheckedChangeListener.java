/*
 * Checked-change listener that carries a fixed list position, so one handler can serve many rows.
 * Each change forwards the position, the button and the new checked state. The position is fixed
 * when the listener is built, so a new listener is needed whenever a row is rebound at another
 * position.
 */
package uk.co.zalmeto.app.ui.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final int position;
    final CheckedChangeHandler handler;

    public CheckedChangeListener(CheckedChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        handler.onItemChecked(position, compoundButton, isChecked);
    }

    public interface CheckedChangeHandler {
        void onItemChecked(int index, CompoundButton view, boolean isChecked);
    }
}
