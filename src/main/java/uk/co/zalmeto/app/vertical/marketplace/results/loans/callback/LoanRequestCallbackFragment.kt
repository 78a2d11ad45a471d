/*
 * Hosts the callback request form. The navigation argument's data is handed to the injected view
 * model and bound to the layout, and when the view model signals completion the fragment moves to
 * the completion screen.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uk.co.zalmeto.app.binding.FragmentLoanRequestCallbackBinding
import uk.co.zalmeto.app.utils.base.BaseFragment

class LoanRequestCallbackFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: LoanCallbackViewModel

    private fun onContinue() {
        findNavController().navigate(
            LoanRequestCallbackFragmentDirections.actionGoToCallbackCompleteFragment()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentLoanRequestCallbackBinding.inflate(inflater, container, false)
        // Without arguments the request is never set and the layout gets no view model.
        arguments?.let { args ->
            val data = LoanRequestCallbackFragmentArgs.fromBundle(args).data
            viewModel.setRequest(data)
            binding.setCallbackViewModel(viewModel)
        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // The callback is attached only between onResume and onPause, so a completion while paused
        // triggers no navigation; onDestroyView then cancels the view model's work.
        viewModel.setCompletionCallback {
            onContinue()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.setCompletionCallback(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancel()
    }
}
