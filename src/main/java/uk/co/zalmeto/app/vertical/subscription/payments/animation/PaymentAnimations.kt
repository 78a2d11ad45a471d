/*
 * Static adapters that data binding calls to drive the payment form: the card icon, whether an
 * option's form shows, and which layout fills the option's container. setForm inflates a fresh
 * binding on each call, so the form model is attached again whenever the layout or the model
 * changes.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.animation

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentFormModel

/**
 * Binding adapters of the payment form: the card icon, and the form shown under a payment option.
 */
object PaymentAnimations {

    /**
     * An animated icon plays once set; 0 clears the icon.
     */
    @JvmStatic
    fun setStartIcon(view: ImageView, resId: Int) {
        if (resId == 0) {
            // Clearing the drawable keeps the previous card's icon from staying on screen.
            view.setImageDrawable(null)
            return
        }
        view.setImageResource(resId)
        (view.drawable as? Animatable)?.start()
    }

    @JvmStatic
    fun setExpanded(container: View, expanded: Boolean) {
        // GONE rather than INVISIBLE, so a collapsed form takes no space.
        container.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the container's content with the option's form layout, bound to its form model.
     */
    @JvmStatic
    fun setForm(container: ViewGroup, layoutRes: Int, viewModel: PaymentFormModel?) {
        // Old views go first, so a layout of 0 leaves the container empty and a new form never
        // stacks on the previous one.
        container.removeAllViews()
        if (layoutRes == 0) {
            return
        }
        // attachToRoot is true, so the inflated form is added to the container straight away.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context), layoutRes, container, true)
        // 97 is the form model variable of both option form layouts.
        binding?.setVariable(97, viewModel)
    }
}
