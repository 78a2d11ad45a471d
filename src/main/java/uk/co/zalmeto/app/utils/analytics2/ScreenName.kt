/*
 * Screen names as sent in analytics. TAB_BAR sends "tabbar", LIST_VIEW sends "list", and HP sends
 * uppercase "HP".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class ScreenName(val value: String) {
    HP("HP"),
    HP_NEWS_BANNER("hp_news_banner"),
    CREDIT_SUMMARY("credit_summary"),
    ACCOUNT_PAGE("account_page"),
    TAB_BAR("tabbar"),
    COMPARISON_HUB("comparison_hub"),
    LIST_VIEW("list"),
    PUSH_NOTIFICATION("push_notification"),
    UNKNOWN("unknown"),
}
