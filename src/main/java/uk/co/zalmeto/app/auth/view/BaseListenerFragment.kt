/*
 * Generic base for login stage fragments bound to an AuthViewListener type; onAttach, onDetach and
 * onDestroyView each call through to LoginStageFragment first.
 */
package uk.co.zalmeto.app.auth.view

import android.content.Context

abstract class BaseListenerFragment<L : AuthViewListener> : LoginStageFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragmentListener = targetFragment as? L
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
