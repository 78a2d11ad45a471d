/*
 * Base binding for a button layout with a LottieQueuedAnimationView. It keeps no field of its own,
 * and its constructor forwards only the binding component, root view and local field count to
 * ViewDataBinding.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.views.lottie.LottieQueuedAnimationView;

/**
 * Generic layout for a CTA button with an animation.
 */
public abstract class LottieButtonBinding extends ViewDataBinding {

    protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieQueuedAnimationView ctaAnimation, Button ctaButton, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);

    }


}
