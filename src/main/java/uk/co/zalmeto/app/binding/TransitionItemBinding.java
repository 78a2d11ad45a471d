/*
 * Binds an option row made of a container, an icon and a label from five plain variables:
 * background drawable, title, subtitle, index and rating. Each setter stores its value, sets its
 * own dirty bit (background 0x1, subtitle 0x2, title 0x4, index 0x8, rating 0x10) and requests a
 * rebind. invalidateAll sets 0x20, which every update mask contains. executeBindings snapshots and
 * clears the flags under the lock, derives the icon's padding and visibility from the title and
 * rating, and then applies only the groups whose masks overlap the snapshot.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.TransitionDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.zalmeto.app.utils.ViewBindings;

public class TransitionItemBinding extends MarketplaceFormSingleChoiceOptionBinding {

    private static final ViewDataBinding.IncludedLayouts NULL_INCLUDES_LAYOUT = null;

    private static final SparseIntArray sViewIds = null;

    /**
     * Starts at -1 so every bit is set and the first pass applies all five variables.
     */
    private long dirtyFlags = -1L;

    private final FrameLayout rootLayout;

    public TransitionItemBinding(DataBindingComponent component, View view) {
        // Four slots: the root frame, the container, the icon and the label, in the order the
        // private constructor reads them.
        this(component, view, mapBindings(component, view, 4, NULL_INCLUDES_LAYOUT, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Five ids are accepted, and any other returns false. For id 90 the value must be a
        // non-null Integer, because it is unboxed to call setIndex.
        if (7 == variableId) {
            setBackground((TransitionDrawable)variable);
        }
        else if (92 == variableId) {
            setSubtitle((String)variable);
        }
        else if (25 == variableId) {
            setTitle((String)variable);
        }
        else if (90 == variableId) {
            setIndex((Integer)variable);
        }
        else if (29 == variableId) {
            setRating((Float)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackground(TransitionDrawable Background) {
        this.background = Background;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setRating(Float Rating) {
        this.rating = Rating;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during the pass sets bits for
        // the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransitionDrawable background = this.background;
        String subtitle = this.subtitle;
        String title = this.title;
        int index = this.index;
        Float rating = this.rating;
        boolean titleAvailable = false;
        float ratingPadding = 0f;
        // 0x34 covers title, rating and full rebind, which are the inputs of the padding. The
        // nested 0x24 test covers the inputs of the icon's image and visibility.
        if ((dirtyFlags & 0x34) != 0) {
            if ((dirtyFlags & 0x24) != 0) {
                titleAvailable = title != null;
                if ((dirtyFlags & 0x24) != 0) {
                    if (titleAvailable) {
                        // Bit 128 lives only in the local snapshot. It marks a dirty non-null
                        // title so that the title length is read below.
                        dirtyFlags |= 128;
                    }
                    else {
                        dirtyFlags |= 64;
                    }
                }
            }
            boolean titleNull = title == null;
            // safeUnbox turns a null rating into 0f, so a missing rating gives zero padding.
            float ratingValue = ViewDataBinding.safeUnbox(rating);
            if ((dirtyFlags & 0x34) != 0) {
                if (titleNull) {
                    dirtyFlags |= 512;
                }
                else {
                    dirtyFlags |= 256;
                }
            }
            // the icon only gets padding when an image is set
            ratingPadding = ratingValue * (titleNull ? 0 : 8);
        }
        // Reads the length only when bit 128 was set in this pass; otherwise it is 0. It is used
        // only inside the 0x24 branch, where that bit reflects the current title.
        int titleLength = ((dirtyFlags & 128) == 0) || title == null ? 0 : title.length(); // 0 when there is no image
        boolean iconVisible = false;
        // True only for a non-empty title: null gives false, and an empty string has length 0 and
        // also gives false.
        if ((dirtyFlags & 0x24) != 0) {
            iconVisible = titleAvailable ? (titleLength > 0) : false;
        }
        // Example: a rating of 1.5 with a non-null title gives 1.5 × 8 = 12 padding; the same
        // rating with a null title gives 0.
        if ((dirtyFlags & 0x34) != 0) {
            ViewBindingAdapter.setPadding(this.icon, ratingPadding);
        }
        // The title string is what loadImage receives for the icon, and visibility follows the
        // title's length.
        if ((dirtyFlags & 0x24) != 0) {
            ViewBindings.loadImage(this.icon, title);
            ViewBindings.setVisible(this.icon, iconVisible);
        }
        // The background, label text and text colour each update only when their own bit (0x1,
        // 0x2, 0x8) or the full-rebind bit 0x20 is set.
        if ((dirtyFlags & 0x21) != 0) {
            ViewBindingAdapter.setBackground(this.container, background);
        }
        if ((dirtyFlags & 0x22) != 0) {
            TextViewBindingAdapter.setText(this.label, subtitle);
        }
        if ((dirtyFlags & 0x28) != 0) {
            this.label.setTextColor(index);
        }
    }

    private TransitionItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 is the icon, slot 1 the container and slot 3 the label; slot 0 is the root frame
        // kept below.
        super(component, view, 0, ((ImageView) objects[2]), ((LinearLayout) objects[1]), ((TextView) objects[3]));
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = ((FrameLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        // Ties the binding to the root view after the tags are cleared; invalidateAll then queues
        // the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

}
