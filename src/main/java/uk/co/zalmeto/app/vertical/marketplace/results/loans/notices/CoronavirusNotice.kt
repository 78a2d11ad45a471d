/*
 * Gives fixed title and description text, through NoticeItem, for a notice saying fewer loan
 * products may be shown.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

class CoronavirusNotice : NoticeItem {
    override val title: String = "Coronavirus and product availability"
    override val description =
        "You may see fewer products at the moment, as lenders are adapting to the current situation. As always, we\u2019re working hard with our partners to get you the best deals, as soon as they\u2019re available."
}
