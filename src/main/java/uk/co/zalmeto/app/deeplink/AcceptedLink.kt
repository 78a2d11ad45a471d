package uk.co.zalmeto.app.deeplink

/**
 * A route the app accepts from a deep link: its path, the tab that opens it, and the check that
 * must pass at the time it is followed.
 */
class AcceptedLink(val url: String, val tabId: Int, val enabledCheckFunc: () -> Boolean)
