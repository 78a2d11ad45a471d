/*
 * Defines a sealed set of row models for a list screen, each holding the click handler it passes
 * to the base class, which onClick runs. Rows also carry the text, amounts or view data they
 * display, and lists of them travel inside ScreenState.LoadedState. AccountItem and SummaryItem
 * pass an empty lambda, so clicking them does nothing. Rows built with @JvmOverloads fall back to
 * shared no-op handler objects when no handler is given.
 */
package uk.co.zalmeto.app.vertical.creditreport

import uk.co.zalmeto.app.ui.summary.items.BannerItemData
import uk.co.zalmeto.app.ui.summary.items.EventItemData
import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection

/**
 * The handler is private and fixed at construction, so onClick is the only way to run it.
 */
sealed class ActionRowBase(private val clickHandler: () -> Unit) {

    fun onClick() = clickHandler.invoke()

    class ClickableItem(clickHandler: () -> Unit) :
        ActionRowBase(clickHandler)

    /**
     * The internal constructor lets only this module build these rows.
     */
    class AccountItem internal constructor(val viewModel: BannerItemData) :
        ActionRowBase({})

    class SummaryItem internal constructor(val viewModel: EventItemData) :
        ActionRowBase({})

    class ViewOnlineRow @JvmOverloads constructor(
        clickHandler: () -> Unit = DefaultClickHandler,
        private val viewOnline: () -> Unit = DefaultViewOnlineHandler
    ) : ActionRowBase(clickHandler) {

        // This action is separate from onClick, so one row can respond to two different touches.
        fun invokeViewOnline() = viewOnline.invoke()

        // A named object rather than a lambda makes the default a single shared instance.
        internal object DefaultClickHandler : () -> Unit {
            override fun invoke() {
                // no-op implementation of lambda
            }
        }


        internal object DefaultViewOnlineHandler : () -> Unit {
            override fun invoke() {
                // no-op implementation of lambda
            }
        }
    }

    class ButtonRow @JvmOverloads constructor(clickHandler: () -> Unit = DefaultActionHandler) :
        ActionRowBase(clickHandler) {
            internal object DefaultActionHandler : () -> Unit {
                override fun invoke() {
                    // no-op implementation of lambda
                }
            }
    }

    class IconRow internal constructor(
        val title: String,
        val description: String,
        val iconType: CreditProductType,
        rowClickHandler: () -> Unit
    ) : ActionRowBase(rowClickHandler)

    class TextRow internal constructor(
        val title: String,
        val description: String,
        clickHandler: () -> Unit
    ) : ActionRowBase(clickHandler)

    /**
     * description is a CharSequence so styled text can be passed, while the other text fields are
     * plain Strings.
     */
    class DetailedRow internal constructor(
        val title: String,
        val amount: String,
        val description: CharSequence,
        val subtitle: String,
        val subAmount: String,
        val iconType: CreditProductType,
        rowClickHandler: () -> Unit
    ) : ActionRowBase(rowClickHandler)

    /**
     * enabled is fixed at construction, so showing a changed toggle needs a new row.
     */
    class ToggleRow constructor(
        val title: String,
        val description: String,
        val type: SummarySection,
        val enabled: Boolean,
        clickHandler: () -> Unit
    ) : ActionRowBase(clickHandler)

    /**
     * Unlike the header and footer rows, this row has no default handler and callers must supply
     * one.
     */
    class SpacerRow constructor(clickHandler: () -> Unit) : ActionRowBase(clickHandler)

    class AmountRow constructor(val amountText: String, clickHandler: () -> Unit) :
        ActionRowBase(clickHandler)

    class HeaderRow @JvmOverloads constructor(clickHandler: () -> Unit = DefaultHeaderHandler) :
        ActionRowBase(clickHandler) {
        internal object DefaultHeaderHandler : () -> Unit {
            override fun invoke() {
                // no-op implementation of lambda
            }
        }
    }


    class FooterRow @JvmOverloads constructor(clickHandler: () -> Unit = DefaultFooterHandler) :
        ActionRowBase(clickHandler) {
        internal object DefaultFooterHandler : () -> Unit {
            override fun invoke() {
                // no-op implementation of lambda
            }
        }
    }

    class ShareRow constructor(clickHandler: () -> Unit) : ActionRowBase(clickHandler)
}
