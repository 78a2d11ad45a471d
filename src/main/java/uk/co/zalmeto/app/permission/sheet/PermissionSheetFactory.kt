/*
 * Supplies a PermissionBottomSheet by creating an UpsellContext, which must therefore be such a
 * sheet.
 */
package uk.co.zalmeto.app.permission.sheet

import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellContext

class PermissionSheetFactory {
    companion object {
        fun create() : PermissionBottomSheet {
            return UpsellContext.newInstance()
        }
    }
}
