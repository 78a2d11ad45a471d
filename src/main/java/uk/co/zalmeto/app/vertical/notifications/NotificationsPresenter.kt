/*
 * Presenter for the notifications opt-in screen, holding observable text and visibility fields
 * that the layout binds to. loadContent fetches page content on ioScheduler and copies it into
 * those fields, falling back to built-in default text on null or error. enableNotifications and
 * disableNotifications record the choice in NotificationSettings and analytics, then pass a
 * callback to viewState that makes the view finish or show the settings prompt.
 * disposeSubscription stops a pending load.
 */
package uk.co.zalmeto.app.vertical.notifications

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import uk.co.zalmeto.app.notifications.NotificationSettings
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.Toggle
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.content.model.NotificationsPageContent
import uk.co.zalmeto.app.utils.preferences.JourneyProvider

class NotificationsPresenter @Inject constructor() : BasePresenter<NotificationsView>() {

    @Inject lateinit var notificationsSettings: NotificationSettings

    @Inject lateinit var experianAnalytics: AnalyticsEvents

    @Inject lateinit var notificationsModel: NotificationsModel

    @Inject lateinit var customerHelper: JourneyProvider

    @Inject lateinit var ioScheduler: Scheduler

    @Inject lateinit var uiScheduler: Scheduler

    /**
     * Handle for the latest loadContent call, disposed by disposeSubscription.
     */
    private var subscription: Disposable? = null

    /**
     * Used whenever the loaded content is null or the load fails; it has no bullets, so it fills
     * no option rows.
     */
    private val defaultContent: NotificationsPageContent


    val titleText = ObservableField<String>("")

    val messageText = ObservableField<String>("")

    val optionOneText = ObservableField<String>("")

    val optionTwoText = ObservableField<String>("")

    val optionThreeText = ObservableField<String>("")

    val optionFourText = ObservableField<String>("")

    /**
     * Rows start hidden and become visible only when a bullet fills them.
     */
    val optionOneVisible: ObservableBoolean = ObservableBoolean(false)


    val optionTwoVisible: ObservableBoolean = ObservableBoolean(false)


    val optionThreeVisible: ObservableBoolean = ObservableBoolean(false)


    val optionFourVisible: ObservableBoolean = ObservableBoolean(false)

    init {
        this.defaultContent = NotificationsPageContent("Keep up to date", "Would you like to receive notifications from us? ", ArrayList())
    }

    private fun bindContent(content: NotificationsPageContent) {
        titleText.set(content.title)
        messageText.set(content.description)
        // Fields are listed in row order so a bullet's index picks its row, e.g. three bullets
        // fill and show rows one to three and leave row four unchanged.
        val optionsText = listOf(optionOneText, optionTwoText, optionThreeText, optionFourText)
        val optionsVisible = listOf(optionOneVisible, optionTwoVisible, optionThreeVisible, optionFourVisible)

        // Each bullet fills the option row at the same position and makes it visible
        content.bullets.forEachIndexed { index, bullet ->
            optionsText[index].set(bullet)
            optionsVisible[index].set(true)
        }
    }

    /**
     * Records the choice even when system notifications are off; the switch event is sent only
     * while isDialogShown is still false, before it is set below.
     */
    fun disableNotifications() {
        experianAnalytics.trackToggle(false)
        if (!notificationsSettings.isDialogShown) {
            experianAnalytics.tracker().setSwitch(Toggle.OFF, customerHelper.getJourney())
        }
        notificationsSettings.isDialogShown = true
        notificationsSettings.isEnabled = false
        // The view finishes the flow through DismissFinishAction.
        viewState.notifyListener(DismissFinishAction)
    }

    /**
     * Reports to the tracker only while isDialogShown is false, that is, before either choice
     * method has set it.
     */
    fun syncSettingsWithAnalytics() {
        if (!notificationsSettings.isDialogShown) {
            experianAnalytics.tracker().showError()
        }
    }

    fun loadContent() {
        // Loading runs on ioScheduler and results arrive on uiScheduler, where the observable
        // fields are updated.
        subscription = notificationsModel.observeContent()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { notificationsPageContent -> (notificationsPageContent ?: defaultContent).apply { bindContent(this) } },
                        { defaultContent.apply { bindContent(this) } }
                )
    }

    fun disposeSubscription() {
        subscription?.dispose()
    }

    fun enableNotifications() {
        // When system notifications are off, nothing is stored or tracked; the view is only asked
        // to show the settings prompt.
        if (notificationsSettings.isSystemNotificationsEnabled) {
            experianAnalytics.trackToggle(true)
            // Same first-time rule as disableNotifications: a user who disabled earlier has
            // isDialogShown true, so enabling now tracks the toggle but sends no switch event.
            if (!notificationsSettings.isDialogShown) {
                experianAnalytics.tracker().setSwitch(Toggle.ON, customerHelper.getJourney())
            }
            notificationsSettings.isDialogShown = true
            notificationsSettings.isEnabled = true
            viewState.notifyListener(EnableFinishAction)
        } else {
            viewState.notifyListener(ShowSettingsAction)
        }
    }

}
