/*
 * Implements a banner whose visibility lives in memory while its dismissal persists in preferences
 * under its id followed by BannerKey, so banners sharing an id share one flag. shouldShow combines
 * the caller's rules with that stored flag, and show and dismiss update visibility before running
 * the optional callbacks.
 */
package uk.co.zalmeto.app.vertical.score.banner

import uk.co.zalmeto.app.itemlist.Stateful
import uk.co.zalmeto.app.utils.preferences.PreferencesStore

class StoredBanner(
        val storageHelper: PreferencesStore,
        override val id: String,
        override val priority: Int,
        private var visible: Boolean = false,
        val rulesToAppear: List<() -> Boolean>,
        private val dismissable: Boolean = true,
        override val dismissText: String,
        val onShow: (() -> Unit)? = null,
        val onDismiss: (() -> Unit)? = null,
        val onDismissWithView: (() -> Unit)? = null,
        cardLayoutViewModelPair: Pair<Int, Stateful>
) : Banner {

    override val cardLayout: Pair<Int, Stateful> = cardLayoutViewModelPair

    override val isVisible: Boolean get() = visible

    override val isDismissible: Boolean get() = dismissable

    override fun show() {
        setVisible(true)
        onShow?.invoke()
    }

    /**
     * Every rule must pass, so an empty list passes, and a stored dismissal still hides the
     * banner.
     */
    override fun shouldShow() = rulesToAppear.all { it() } && !isDismissedInStorage()

    /**
     * Non-dismissible banners ignore the stored flag, even though dismiss writes it for them too.
     */
    fun isDismissedInStorage() = isDismissible && storageHelper.getFlag("${id}BannerKey")

    fun storeDismissed(dismissed: Boolean) {
        storageHelper.putBoolean("${id}BannerKey", dismissed)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun dismiss() {
        setVisible(false)
        storeDismissed(true)
        onDismiss?.invoke()
    }
}
