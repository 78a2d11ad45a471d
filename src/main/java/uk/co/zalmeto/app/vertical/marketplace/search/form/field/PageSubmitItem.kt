/*
 * Bindable submit button for one form page. It starts disabled, and setEnabled updates the state
 * and notifies both bound properties. While enabled, submit passes the page index to the listener
 * and then disables the button.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import androidx.databinding.Bindable
import net.intellectsoft.experian.BR
import uk.co.zalmeto.corvettesdk.forms.FormModel

/**
 * The id is a fixed base plus twice the page index, so page 3 gives the base plus 6.
 */
internal class PageSubmitItem(
    private val pageIndex: Int,
    private val submitButtonInfo: FormModel.SubmitButtonInfo?,
    private val pageSubmitListener: (Int) -> Unit
) : IdentifiedModel(
    1911507306L + pageIndex + pageIndex
) {

    private var enabled = false

    @get:Bindable
    val isEnabled: Boolean
        get() = enabled

    @get:Bindable
    val buttonTitle: String
        get() = submitButtonInfo?.run {
            if (enabled) title
            else disabledTitle
        } ?: "Continue"

    fun submit() {
        if (enabled) {
            pageSubmitListener(pageIndex)

            // Prevent double submit
            setEnabled(false)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyPropertyChanged(BR.buttonTitle)
        notifyPropertyChanged(BR.enabled)
    }
}
