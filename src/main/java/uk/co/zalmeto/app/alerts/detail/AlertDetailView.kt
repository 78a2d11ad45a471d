package uk.co.zalmeto.app.alerts.detail

import uk.co.zalmeto.app.utils.base.SearchStateListener
import uk.co.zalmeto.app.utils.base.view.View2

interface AlertDetailView
    : View2,
    SearchStateListener,
    AlertDetailPresenter.ContactUsNavigator
