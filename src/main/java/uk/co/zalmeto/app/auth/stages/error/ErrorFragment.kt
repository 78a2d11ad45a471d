package uk.co.zalmeto.app.auth.stages.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.binding.SomethingWentWrongBinding

class ErrorFragment : LoginStageFragment() {

    @Inject
    lateinit var errorView: dagger.Lazy<ErrorPresenter>

    override fun getScreenName(): String {
        // The screen name is the presenter's fixed key, whatever error code is shown.
        return errorView.get().defaultKey
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SomethingWentWrongBinding.inflate(inflater, container, false)

        // Without arguments the code falls back to 0, which matches no mapped case and shows the
        // generic message.
        val navigationArgs: ErrorFragmentArgs? = arguments?.let { ErrorFragmentArgs.fromBundle(it) }
        errorView.get().showError(binding, navigationArgs?.errorCode ?: 0, resources) {
            findNavController().run {
                // The "retry" flag is written to the saved state of the entry below this screen
                // before navigating away, so the stage that failed reads it when it shows again.
                previousBackStackEntry?.savedStateHandle?.set("retry", true)
                navigate(ErrorFragmentDirections.dismissAction())
            }
        }

        return binding.root
    }

    override fun getStage(): LoginStage {
        return LoginStage.ERROR
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
