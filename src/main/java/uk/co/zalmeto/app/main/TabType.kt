package uk.co.zalmeto.app.main

import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel

/**
 * This is a closed set of tab kinds; each is a singleton except VerticalTab, which takes a
 * capabilities vertical.
 */
sealed class TabType {
    object SearchTab : TabType()
    object HomeTab : TabType()
    object MoreTab : TabType()
    object CardsTab : TabType()
    class VerticalTab(vertical: CapabilitiesModel.Vertical) : TabType()
    object AccountTab : TabType()
}
