/*
 * Presenter for the search form's boost prompt. It forwards attach, detach and link confirm or
 * cancel events to an external link presenter, and records the user's dismiss or continue choice
 * in analytics. Continue asks the link presenter to open a fixed boost page with this presenter as
 * the listener, so the user's confirm or cancel on the redirect returns here and is passed on.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import javax.inject.Inject
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.OnboardingResponse2
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView

class MarketplaceSearchFormPresenter
    @Inject
    constructor(
        private val analytics: AnalyticsEvents,
        private val externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>,
    ) : BasePresenter<MarketplaceSearchFormView>(), ExternalLinkListener {
        // Continue sets this to false so the next dismiss is not tracked, and any dismiss resets
        // it to true. For example, continue then dismiss records only CONTINUE, and a second
        // dismiss records DISMISS.
        private var canDismiss = true

        override fun detach() {
            super.detach()
            externalLinkPresenter.detach()
        }

        override fun attach(view: MarketplaceSearchFormView?) {
            super.attach(view)
            // The link presenter is attached only when the view also implements ExternalLinkView.
            if (view is ExternalLinkView) externalLinkPresenter.attach(view)
        }

        override fun onLinkConfirmed(
            link: String,
            behaviour: ExternalLinkBehaviour,
        ) {
            externalLinkPresenter.onLinkConfirmed(link, behaviour)
        }

        override fun onLinkCancelled(link: String?) {
            externalLinkPresenter.onLinkCancelled(link)
        }

        fun onDismissClicked() {
            // The reset runs whether or not DISMISS was tracked.
            if (canDismiss) analytics.tracker().setBadge(OnboardingResponse2.DISMISS)
            canDismiss = true
        }

        fun onContinueClicked() {
            canDismiss = false
            // Tracking and the open request run inside the listener callback, so they depend on
            // viewState delivering a view.
            viewState.notifyListener(
                object : WeakCallback.Listener<MarketplaceSearchFormView> {
                    override fun onValue(value: MarketplaceSearchFormView) {
                        analytics.tracker().setBadge(OnboardingResponse2.CONTINUE)
                        externalLinkPresenter.requestOpen(
                            link = "https://home.creditapp.example/boost?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=Boost%20in%20loans%20search",
                            behaviour = ExternalLinkBehaviour(true, true, null),
                            listener = this@MarketplaceSearchFormPresenter,
                        )
                    }
                },
            )
        }

        fun trackSearchStarted() {
            analytics.tracker().refresh()
        }
    }
