/*
 * Bundles an ordered animation list with the status texts and background flag shown alongside it.
 * The defaults create fresh blank fields, while the presenter passes in its own shared ones.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import uk.co.zalmeto.app.utils.UiText

data class UpsellAnimations(
        val animations: List<UpsellAnimation>,
        val text: ObservableField<UiText> = ObservableField(emptyStatusText()),
        val bottomScreenText: ObservableField<UiText> = ObservableField(emptyStatusText()),
        val transparentBackground: ObservableBoolean = ObservableBoolean(false)
) {

    val isEmpty
        get() = animations.isEmpty()

}
