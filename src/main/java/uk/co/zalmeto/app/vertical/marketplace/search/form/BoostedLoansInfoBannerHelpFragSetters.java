/*
 * Static helper that stores a MarketplaceSearchFormPresenter in a BoostedLoansInfoBannerHelpFrag's
 * infoPresenter field.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form;

/**
 * Field injection helper for {@link BoostedLoansInfoBannerHelpFrag}.
 */
public final class BoostedLoansInfoBannerHelpFragSetters {

    public static void setBannerListener(
            BoostedLoansInfoBannerHelpFrag fragment,
            MarketplaceSearchFormPresenter infoPresenter) {

        // A plain field write, so a null presenter is stored unchanged.
        fragment.infoPresenter = infoPresenter;
    }
}
