package uk.co.zalmeto.app.vertical.score.banner

import javax.inject.Inject

class BannerManager @Inject constructor() {

    private val banners = mutableListOf<Banner>()

    private var activeBannerId: String? = null
    private var onBannerShown: ((Banner) -> Unit)? = null

    fun addBanner(banner: Banner) = banners.add(banner)

    /**
     * Sorts ascending by priority, so the lowest priority value is offered first. A single banner
     * needs no sort.
     */
    fun showNext() {
        if (banners.size > 1) {
            banners.sortWith(BannerComparator())
        }

        // If there's one already on display then check if it's ok to stay
        val active = findBanner(activeBannerId)
        // An active banner that still passes shouldShow keeps its place even if a lower-priority
        // banner now qualifies.
        if (active != null) {
            if (active.shouldShow()) {
                return
            } else {
                dismissActive()
            }
        }

        // If we made it here then we can safely show one
        for (banner in banners) {
            // Once one banner is shown activeBannerId is set, so the rest of the loop shows
            // nothing more.
            if (banner.shouldShow() && activeBannerId == null) {
                activeBannerId = banner.id
                banner.show()
                onBannerShown?.invoke(banner)
            }
        }
    }

    fun findBanner(id: String?): Banner? = banners.firstOrNull { it.id == id }

    fun isBannerVisible(bannerId: String) = findBanner(bannerId)?.isVisible == true

    /**
     * Clears the id even when no banner with that id exists, so showNext can pick again.
     */
    fun dismissActive() {
        findBanner(activeBannerId)?.dismiss()
        activeBannerId = null
    }

    /**
     * The user dismissed the banner on display from its card; unlike dismissActive this also runs
     * the banner's onDismissWithView.
     */
    fun handleNotificationTap() {
        val active = findBanner(activeBannerId)
        dismissActive()
        (active as? StoredBanner)?.onDismissWithView?.invoke()
    }

    fun setOnBannerShown(listener: ((Banner) -> Unit)?) {
        onBannerShown = listener
    }

    class BannerComparator : Comparator<Banner> {
        override fun compare(o1: Banner, o2: Banner) = compareValues(o1.priority, o2.priority)
    }
}
