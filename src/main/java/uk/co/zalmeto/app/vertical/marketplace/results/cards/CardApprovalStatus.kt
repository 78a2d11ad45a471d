/*
 * Lists the four approval states a card result can take.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards

enum class CardApprovalStatus {
    APPROVED,
    DECLINED,
    TBC,
    NONE
}
