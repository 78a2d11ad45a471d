package uk.co.zalmeto.app.vertical.subscription.payments

import uk.co.zalmeto.app.utils.UiText

/**
 * A fresh blank Text is returned on each call, used to clear status text.
 */
fun emptyStatusText(): UiText.Text {
    return UiText.Text("")
}
