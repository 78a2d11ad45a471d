/*
 * Marker view contract for the search form presenter that adds nothing to View2.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import uk.co.zalmeto.app.utils.base.view.View2

interface MarketplaceSearchFormView : View2
