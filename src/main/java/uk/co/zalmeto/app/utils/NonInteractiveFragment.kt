/*
 * Shows a static screen whose layout and title come from its navigation arguments.
 */
package uk.co.zalmeto.app.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.zalmeto.app.utils.base.BaseFragment

open class NonInteractiveFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // fromBundle throws if the arguments have no "data" entry. With no arguments at all, an
        // empty View is returned.
        return arguments?.let {
            val data = NonInteractiveFragmentArgs.fromBundle(it).data
            setCurrentQuery(data.title)

            // Passes false so the inflated view is not attached to the container.
            inflater.inflate(data.layout, container, false)
        } ?: View(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
