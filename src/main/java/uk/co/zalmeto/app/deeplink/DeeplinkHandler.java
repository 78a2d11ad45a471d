/*
 * handleDeeplink takes the parsed path and queries, and getAcceptedLinks returns the link and tab
 * id as a Kotlin Pair.
 */
package uk.co.zalmeto.app.deeplink;

import kotlin.Pair;

/**
 * Keeps the route of the last deep link and answers, when asked, the link to open in a tab and
 * the tab's id, or null when there is none or its checks don't pass.
 */
public interface DeeplinkHandler {
    void handleDeeplink(DeeplinkData deeplinkData);

    Pair<String, Integer> getAcceptedLinks();

    void reset();
}
