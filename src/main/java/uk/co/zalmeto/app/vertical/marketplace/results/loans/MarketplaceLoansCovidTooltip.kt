/*
 * Builds the feature-flagged notice dialog for loan results. It inflates a data-bound layout with
 * a CoronavirusNotice as its view model, wraps it in an alert dialog, and closes it through a
 * single Close button.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.LoanHeaderBinding
import uk.co.zalmeto.app.vertical.marketplace.results.loans.notices.CoronavirusNotice

class MarketplaceLoansCovidTooltip : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The parent is null because the inflated view is handed to the dialog builder rather than
        // attached to a container.
        val binding = DataBindingUtil.inflate<LoanHeaderBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_loans_covid_dialog,
            null,
            false
        )
        binding.setViewModel(CoronavirusNotice())

        val builder = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setNegativeButton("Close") { dialog, _ ->
                dismiss()
            }

        return builder.create()
    }
}
