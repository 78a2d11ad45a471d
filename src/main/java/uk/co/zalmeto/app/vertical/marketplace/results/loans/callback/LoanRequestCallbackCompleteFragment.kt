/*
 * Shows the confirmation screen after a loan callback request. A one-shot tick animation starts on
 * each resume and stops on pause, and tapping the title returns to the loans search results.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.CloseableHeaderBinding
import uk.co.zalmeto.app.binding.LoanCallbackCompleteBinding
import uk.co.zalmeto.app.utils.base.BaseFragment

class LoanRequestCallbackCompleteFragment : BaseFragment() {

    lateinit var binding: LoanCallbackCompleteBinding

    private var tickAnimation: AnimationDrawable? = null;

    /**
     * Pops back to loansSearchResultFragment without removing it (inclusive false), so the results
     * screen shows again with every screen above it cleared.
     */
    private fun navigateToSearchResults() {
        findNavController().popBackStack(
            R.id.loansSearchResultFragment,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding = CloseableHeaderBinding.inflate(inflater, container, false)
        binding.titleText.setOnClickListener { navigateToSearchResults() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The background is set again on every resume so the tick plays from its first frame. If
        // the drawable is not an AnimationDrawable, the as? cast yields null: nothing plays and
        // tickAnimation keeps its earlier value.
        binding.iconImage.let { image ->
            image.setBackgroundResource(R.drawable.anim_tick)
            (image.background as? AnimationDrawable)?.let {
                it.isOneShot = true
                it.start()
                this.tickAnimation = it
            }
        }
    }

    override fun onPause() {
        super.onPause()
        tickAnimation?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
