/*
 * Click listener that carries a fixed list position and forwards it with the clicked view to one
 * shared handler. Create a new listener when a row moves, because the position does not change.
 */
package uk.co.zalmeto.app.ui.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final int position;
    final ClickHandler handler;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClicked(position, view);
    }

    public interface ClickHandler {
        void onItemClicked(int index, View view);
    }
}
