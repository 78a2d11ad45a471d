/*
 * A contract for notices: each one supplies a title and a description.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

interface NoticeItem {
    val title: String
    val description: String
}
