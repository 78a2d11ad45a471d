/*
 * Supplies the shared lifecycle wiring for presenter-driven login stage screens. onCreateView
 * inflates the layout and builds the presenter, onResume attaches a fresh view along with the
 * pending retry flag, and onPause detaches it, so the presenter holds a view only between resume
 * and pause. A retry flag that arrives through the current back stack entry's saved state is
 * stored until the next resume and then cleared. Loading and hide calls are forwarded to the stage
 * listener.
 */
package uk.co.zalmeto.app.auth.stages.corvette.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import uk.co.zalmeto.app.auth.view.BaseListenerFragment
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.binding.ServicesFragmentBinding

abstract class CorvetteBaseFragment<V : CorvetteView, P : CorvettePresenter<V>> : LoginStageFragment(), CorvetteView {

    private var binding: ServicesFragmentBinding? = null
    private var presenter: P? = null
    private var retryPending = false

    abstract fun createPresenter(): P
    abstract fun createView(): V

    /**
     * Takes the name from the fragment manager's last fragment when that fragment is a
     * BaseListenerFragment, and otherwise falls back to a fixed name.
     */
    override fun getScreenName(): String {
        return if (fragmentManager?.fragments?.isNotEmpty() == true && fragmentManager?.fragments?.lastOrNull() is BaseListenerFragment<*>) {
            (fragmentManager?.fragments?.lastOrNull() as BaseListenerFragment<*>).getScreenName()
        } else "idaas_login"
    }

    override fun showLoading(loadingText: String) {
        stageListener?.showMessage(loadingText)
    }

    override fun hideLoading() {
        stageListener?.hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ServicesFragmentBinding.inflate(inflater, container, false)
        presenter = createPresenter()
        return binding?.root
    }

    override fun onPause() {
        presenter?.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Passing the flag and then clearing it means a retry signal reaches at most one attach.
        presenter?.attachView(createView(), retryPending)
        retryPending = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("retry")
            ?.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(value: Boolean) { setRetryPending(value) }
            })
    }

    protected fun setRetryPending(value: Boolean) {
        retryPending = value
    }
}
