/*
 * Alert detail view: takes contact-us navigation and the formatted date.
 */
package uk.co.zalmeto.app.alerts.detail

import uk.co.zalmeto.app.utils.base.view.View2

interface AlertDetailView
    : View2,
    AlertDetailPresenter.ContactUsNavigator {
    var currentQuery: String
}
