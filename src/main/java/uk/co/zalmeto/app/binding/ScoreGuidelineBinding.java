/*
 * Base for a binding whose expressions read a ScoreViewModel from the display package; of the
 * views it receives, it exposes only the score text as a field.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.score.display.ScoreViewModel;

public abstract class ScoreGuidelineBinding extends ViewDataBinding {

    public final TextView scoreText;

    protected ScoreViewModel mViewModel;

    protected ScoreGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, Guideline guideline, TextView scoreText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreText = scoreText;
    }


}
