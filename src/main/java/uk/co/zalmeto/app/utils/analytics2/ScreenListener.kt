/*
 * Declares the callbacks a screen must provide: lifecycle hooks, loader, error and retry display,
 * form and field updates, navigation, and analytics tracking calls. Many methods take the enums
 * defined alongside it, such as Level, Toggle, PaymentChannel, CreditRating, Platform,
 * ProductType, DialogChoice and PromptResponse2, so their arguments are limited to those
 * constants. No member has a default body, so a concrete implementer must override every one of
 * them.
 */
package uk.co.zalmeto.app.utils.analytics2

import uk.co.zalmeto.app.deeplink.DeeplinkData
import uk.co.zalmeto.corvettesdk.forms.FormModel

interface ScreenListener {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onRefresh()
    fun onBack()
    fun onDestroy()
    fun hideLoader()
    fun showError()
    fun showRetry()
    fun navigateBack()
    fun showIntro()
    fun setSentiment(sentiment: Sentiment)
    fun showDialog(journeyType: JourneyType)
    fun refresh()
    fun showEmptyState()
    fun clearInput()
    fun showMessage(message: String)
    fun setField(field: PresentationStyle, value: String)
    fun setToggle(toggle: Toggle, authFlow: AuthFlow)
    fun hideKeyboard()
    fun openSettings()
    fun closeScreen()
    fun startLoading()
    fun showLoader()
    fun showSuccess()
    fun setChannel(channel: PaymentChannel)
    fun enableButton()
    fun disableButton()
    fun showDetails()
    fun resetForm()
    fun configure(planType: PlanType, applicationType: ApplicationType, loginMethod: LoginMethod)
    fun dismiss()
    fun addParam(key: String, value: String)
    fun setLevel(level: Level)
    fun openHelp()
    /**
     * Takes a Level rather than a number, so the count can only be UNKNOWN, ONE or TWO.
     */
    fun setCount(count: Level)
    fun showTitle(title: String)
    fun setBadge(badge: OnboardingResponse2)
    fun scrollToTop()
    fun setSwitch(toggle: Toggle, authFlow: AuthFlow)
    fun showSpinner()
    fun showSubtitle(subtitle: String)
    fun setSelection(planType: PlanType, authFlow: AuthFlow)
    fun setState(gestureType: GestureType, level: Level)
    fun showUrl(url: String)
    fun handleChoice(productType: ProductType, dialogChoice: DialogChoice)
    fun reload()
    fun clearErrors()
    fun trackEvent(screenName: ScreenName, label: String, value: Int)
    fun showOffers()
    fun applyFilter(planType: PlanType, authFlow: AuthFlow)
    fun expand()
    fun showLabel(label: String)
    fun collapse()
    fun logEvent(screenName: ScreenName)
    fun setRating(rating: CreditRating)
    fun logEventWithPlatform(screenName: ScreenName, label: String, value: Int, platform: Platform)
    fun showNextStep()
    fun showPrevStep()
    fun trackBiometricLoginResult()
    fun setItem(index: Int, label: String)
    /**
     * Level is nullable here, unlike setLevel and setState, so implementations must handle a null
     * threshold.
     */
    fun setThreshold(level: Level?)
    /**
     * The response is the PromptResponse2 enum from this package, so it is either DEFAULT or
     * DISMISS.
     */
    fun handlePrompt(requestCode: Int, response: PromptResponse2)
    fun showHelp()
    fun trackScreen(screenName: ScreenName)
    fun showHeader(header: String)
    fun setFieldValue(field: PresentationStyle, value: String)
    fun updateField(name: String, field: PresentationStyle, value: String?)
    /**
     * data may be null, so implementations need a path for showing an alert without deeplink data.
     */
    fun showAlert(data: DeeplinkData?)
    fun setVerticalType(verticalType: FormModel.VerticalType, promptResponse: PromptResponse)
    fun showProgress()
    fun trackAction(screenName: ScreenName)
}
