/*
 * Shows the eligibility tooltip as an alert dialog. The navigation arguments supply the score band
 * and filter key, and a view model built from them is bound to the inflated layout. A Close button
 * dismisses the dialog.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.cards.banding_tooltips

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.BandingTooltipsBinding

class ScoreBandingTooltip : DialogFragment() {
    private val navArgs: ScoreBandingTooltipArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog, not a container view, hosts the layout.
        val binding = DataBindingUtil.inflate<BandingTooltipsBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_score_banding_tooltip,
            null,
            false
        )

        // A new view model is built each time the dialog is created; inside run, this refers to
        // that view model, which is passed to the binding as its presenter.
        ScoreBandTooltipViewModel(
            scoreBand = navArgs.cardEligibilityScoreBand,
            filterDisplayKey = navArgs.filterDisplayKey
        ).run { binding.setPresenter(this) }

        return AlertDialog.Builder(activity)
            .apply {
                setView(binding.root)
                setNegativeButton("Close") { _, _ -> dismiss() }
            }
            .create()
    }
}
