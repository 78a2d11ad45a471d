/*
 * Shows the pre-approved results screen by inflating its data-binding layout and reading the
 * display values from the fragment arguments. Those values set the current query from their nav
 * title and are handed to the binding. Without arguments, the layout is returned unbound.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.zalmeto.app.binding.PreapprovedResultsBinding
import uk.co.zalmeto.app.utils.base.BaseFragment

class PreapprovedFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PreapprovedResultsBinding.inflate(inflater, container, false)

        arguments?.let {
            // fromBundle throws if the displayValues entry is missing or null, so the binding
            // never receives a null.
            val displayValues = PreapprovedFragmentArgs.fromBundle(it).displayValues
            setCurrentQuery(displayValues.navTitle)
            binding.setDisplayValues(displayValues)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
