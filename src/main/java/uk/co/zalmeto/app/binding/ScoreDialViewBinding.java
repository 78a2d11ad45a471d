/*
 * Declares the binding for the view_score_dial layout. It exposes the ScoreDialArcView and holds
 * two bound variables, a ScoreCarouselViewModel and a CarouselPagerAdapter, whose setters a
 * concrete subclass must implement. Callers obtain an instance through the static inflate methods,
 * which inflate the layout and return its binding cast to this type.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.carousel2.ScoreCarouselViewModel;
import uk.co.zalmeto.app.vertical.score.scorecarousel.view.CarouselPagerAdapter;
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.ScoreDialArcView;

public abstract class ScoreDialViewBinding extends ViewDataBinding {

    public final ScoreDialArcView scoreDial;

    protected ScoreCarouselViewModel scoreViewModel;

    protected CarouselPagerAdapter carouselViewModel;

    protected ScoreDialViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ScoreDialArcView scoreDial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreDial = scoreDial;
    }

    @NonNull
    public static ScoreDialViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the library's default binding component, so callers pass only the inflater, the
        // parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScoreDialViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout with the given parent and attach flag and creates
        // its binding, which is then cast to this type.
        return (ScoreDialViewBinding) inflateInternal(inflater, R.layout.view_score_dial, root,
                attachToRoot, bindingComponent);
    }

    public abstract void setScoreViewModel(@Nullable ScoreCarouselViewModel scoreViewModel);

    public abstract void setCarouselViewModel(@Nullable CarouselPagerAdapter carouselViewModel);
}
