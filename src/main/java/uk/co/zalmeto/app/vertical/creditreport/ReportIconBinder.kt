/*
 * Sets an ImageView's drawable from an integer taken as an enum ordinal, one fixed icon per
 * SummarySection or CreditProductType value. @JvmStatic exposes both methods as static members for
 * Java callers.
 */
package uk.co.zalmeto.app.vertical.creditreport

import android.widget.ImageView
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection

internal object ReportIconBinder {
  // index is the ordinal of a SummarySection
  @JvmStatic
  fun setCategoryIcon(imageView: ImageView, index: Int) {
    val context = imageView.context

    // values()[index] throws for an index outside 0 until the number of sections; for example,
    // index 0 picks the first declared section. The exhaustive when stops compiling if a section
    // is added without an icon.
    val drawable = when (SummarySection.values()[index]) {
      SummarySection.RECENT_SEARCHES -> context.getDrawable(R.drawable.ic_recent_search)
      SummarySection.PERSONAL_DETAILS -> context.getDrawable(R.drawable.ic_personal_details)
      SummarySection.CONNECTIONS -> context.getDrawable(R.drawable.ic_connections)
      SummarySection.ADVERSE_EVENTS -> context.getDrawable(R.drawable.ic_adverse_events)
      SummarySection.QUERIES_AND_DISPUTES -> context.getDrawable(R.drawable.ic_queries_and_disputes)
      SummarySection.YOUR_EXPERIAN_BOOST -> context.getDrawable(R.drawable.ic_your_experian_boost)
    }

    imageView.setImageDrawable(drawable)
  }

  // index is the ordinal of a CreditProductType
  @JvmStatic
  fun setProductIcon(imageView: ImageView, index: Int) {
    // Same rule as above: the index must be a valid CreditProductType ordinal, and each new type
    // needs its own branch.
    val type = CreditProductType.values()[index]
    val context = imageView.context

    val drawable = when (type) {
      CreditProductType.CARDS -> context.getDrawable(R.drawable.ic_cards_pink)
      CreditProductType.LOANS -> context.getDrawable(R.drawable.ic_loans_pink)
      CreditProductType.MORTGAGES -> context.getDrawable(R.drawable.ic_mortgages_pink)
    }

    imageView.setImageDrawable(drawable)
  }
}
