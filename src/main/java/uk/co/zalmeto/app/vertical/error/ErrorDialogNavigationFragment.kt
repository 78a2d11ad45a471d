/*
 * Shows an error or offline screen from an ErrorInfo navigation argument and lets the user retry.
 * onCreate reads the argument, onCreateView fills in the texts, and onResume sets the activity
 * toolbar title from the same type. Pressing try again pops this destination off the back stack
 * and then notifies one TryAgainListener.
 */
package uk.co.zalmeto.app.vertical.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.Reloadable
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.vertical.entities.ErrorInfo
import uk.co.zalmeto.app.views.AppToolbar

class ErrorDialogNavigationFragment :
    BaseMvpFragment<ErrorDialogNavigationFragment.ErrorViewModelState, ErrorDialogNavigationFragment.ErrorViewModelFactory>(),
    Reloadable {

	override fun isReady(): Boolean = false

	override fun getView2(): ErrorViewModelState = ErrorViewModelImpl()

	override fun getPresenter() = ErrorViewModelFactory()

	private var errorInfo: ErrorInfo? = null

	var listener: TryAgainListener? = null
		private set

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no arguments, errorInfo stays null: the layout texts stay as inflated and the
		// toolbar gets the offline title. Arguments that lack errorInfo make fromBundle throw.
		errorInfo = arguments?.let {
			ErrorDialogNavigationFragmentArgs.fromBundle(it).errorInfo
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val rootView = inflater.inflate(R.layout.fragment_error_navigation, container, false)

		rootView.findViewById<TextView>(R.id.btn_try_again)?.setOnClickListener {
			timber.log.Timber.d("try again button clicked")
			androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
			// onTryAgain returns Unit, which is non-null, so the elvis chain stops at the first
			// listener it finds: first the listener field, then the parent fragment, then the
			// activity.
			listener?.onTryAgain() ?: (parentFragment as? TryAgainListener)?.onTryAgain() ?: (activity as? TryAgainListener)?.onTryAgain()
		}

		errorInfo?.let {
			if (it.type == ErrorInfo.TYPE_ERROR) {
				rootView.findViewById<TextView>(R.id.titleText)?.apply {
					setText(R.string.error_title)
				}
				rootView.findViewById<TextView>(R.id.message)?.apply {
					// A null message falls back to the generic error string resource.
					text = errorInfo?.message ?: rootView.resources.getText(R.string.error_message)
				}
			}
		}
		return rootView
	}

	override fun onDestroy() {
		super.onDestroy()
		listener = null
	}

	override fun onResume() {
		super.onResume()
		activity?.findViewById<AppToolbar>(R.id.toolbar)?.setTitle(
			if (errorInfo?.type == ErrorInfo.TYPE_ERROR) R.string.error_title else R.string.offline
		)
	}

	interface TryAgainListener: Serializable {
		fun onTryAgain()
	}

	class ErrorViewModelFactory : BasePresenter<ErrorViewModelState>()

	interface ErrorViewModelState : View2

	class ErrorViewModelImpl : ErrorViewModelState {

	}
}
