/*
 * Shows the terms and marketing consent screen. Its two arguments say whether terms and marketing
 * apply, and they set up the view binding. On accept, the checkbox states go to the onboarding
 * action dispatcher and the flow moves on to setup. The three text views take their copy from
 * string resources and make links in them tappable.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.binding.TermsAcceptanceBinding

class TermsAndConditionsFragment : LoginStageFragment() {

    @Inject lateinit var presenter: OnboardingActionDispatcher

    /**
     * Public for reading but written only in onCreateView from the fragment arguments.
     */
    var showTerms: Boolean = false
        private set
    var showMarketing: Boolean = false
        private set

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String? {
        return "accept_t&cs"
    }

    override fun getStage(): LoginStage? {
        return LoginStage.TS_AND_CS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TermsAcceptanceBinding.inflate(inflater, container, false)
        // Missing arguments, or a missing key, leave both flags false.
        showTerms = arguments?.getBoolean("showTerms") ?: false
        showMarketing = arguments?.getBoolean("showMarketing") ?: false
        // The button's enabled flag follows showTerms, and the second checkbox starts checked only
        // when marketing applies.
        binding.setButtonEnabled(showTerms)
        binding.setSecondChecked(showMarketing)
        binding.acceptButton.setOnClickListener { _ ->
            val termsCheck = binding.secondCheckBox.isChecked && showTerms
            val marketingCheck = binding.firstCheckBox.isChecked
            presenter.recordOnboardingActions(termsCheck, showMarketing, marketingCheck)
            // Checks the first box after the choices have been read, so it does not change what
            // was recorded.
            binding.setFirstChecked(true)
            findNavController().navigate(TermsAndConditionsDirections.setupDestination())
        }

        binding.footerText.text = context.getTextOrEmpty(R.string.agree_terms_description_label)
        // LinkMovementMethod lets links inside the resource text be tapped.
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()

        binding.linkText.text = context.getTextOrEmpty(R.string.agree_terms_checkbox_label)
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        binding.termsText.text = context.getTextOrEmpty(R.string.agree_marketing_opt_in_label)
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()

        return binding.root

    }

    /**
     * Returns an empty string when the fragment has no context, so the text setters never receive
     * null.
     */
    private fun Context?.getTextOrEmpty(@StringRes resId: Int): CharSequence = this?.resources?.getText(resId) ?: ""

}
