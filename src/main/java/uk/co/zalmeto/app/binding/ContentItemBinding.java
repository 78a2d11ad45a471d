/*
 * Abstract binding that holds a banner item. Its constructor is given six view references but
 * keeps none of them, so subclasses cannot reach those views through this class.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.ui.boost.almostthere.AlmostThereBannerItem;

public abstract class ContentItemBinding extends ViewDataBinding {

    /**
     * Banner item held for subclasses; nothing in this class reads or assigns it.
     */
    protected AlmostThereBannerItem contentItem;

    protected ContentItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image,
                                 ConstraintLayout imageContainer, AppCompatImageView image2, AppCompatImageView image3,
                                 TextView headingText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
    }

}
