/*
 * Binds a title TextView and a body TextView, which are filled from the heading and description
 * strings passed to setHeading and setDescription. Both setters are left to the concrete binding,
 * and the two protected string fields are there for it to use.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Generic layout for text content with a heading.
 */
public abstract class ScrollTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView bodyText;

    // The Heading text
    protected String mHeading;

    // The Body text
    protected String mDescription;

    protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView bodyText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setHeading(String heading);
    public abstract void setDescription(String description);


}
