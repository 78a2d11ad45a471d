/*
 * Abstract binding for a score band's text. It holds the band view model and exposes the score and
 * label text views. A third text view is passed to the constructor but is not kept.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.score.display.ScoreBandViewModel;

public abstract class ScoreTextBinding extends ViewDataBinding {

    protected ScoreBandViewModel scoreItem;

    public final TextView scoreText;

    public final TextView labelText;

    protected ScoreTextBinding(Object bindingComponent, View root, int localFieldCount, TextView scoreText,
                               TextView labelText, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.scoreText = scoreText;
        this.labelText = labelText;
    }

}
