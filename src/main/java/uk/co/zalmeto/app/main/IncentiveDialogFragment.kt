/*
 * Shows the incentive text in an alert dialog whose only button is "Close". The layout is bound to
 * a fresh IncentiveText, and the button runs whatever callback setOnCloseCallback last stored.
 */
package uk.co.zalmeto.app.main

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.TextPairBinding

class IncentiveDialogFragment : DialogFragment() {

    /**
     * Starts as a no-op so Close is harmless if no callback is set. The field is not saved, so a
     * recreated fragment returns to the no-op.
     */
    private var closeCallback: () -> Unit = NoOpCloseCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<TextPairBinding>(
            /* inflater = */ LayoutInflater.from(context),
            /* layoutId = */ R.layout.frag_incentive_dialog,
            /* container = */ null,
            /* attachToRoot = */ false
        )
        binding.setViewModel(IncentiveText())

        return AlertDialog.Builder(requireActivity()).apply {
            setView(binding.root)
            // The lambda reads closeCallback at click time, so setting it after the dialog exists
            // still works.
            setNegativeButton("Close") { _, _ -> closeCallback() }
        }.create()
    }

    fun setOnCloseCallback(callback: () -> Unit) {
        closeCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Default close callback that does nothing
    private object NoOpCloseCallback : () -> Unit {
        private fun doNothing() {

        }

        override fun invoke() = doNothing()
    }

}
