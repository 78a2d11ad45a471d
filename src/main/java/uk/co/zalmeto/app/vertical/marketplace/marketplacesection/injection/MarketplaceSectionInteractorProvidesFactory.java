/*
 * Supplies MarketplaceItemBuilder instances by calling SectionFactory.createConverter and
 * rejecting null, either through get() or through the static provideInteractor.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceItemBuilder;

public final class MarketplaceSectionInteractorProvidesFactory implements Factory<MarketplaceItemBuilder> {
    private final SectionFactory module;

    public MarketplaceSectionInteractorProvidesFactory(SectionFactory module) {
        this.module = module;
    }

    public static MarketplaceSectionInteractorProvidesFactory create(SectionFactory module) {
        return new MarketplaceSectionInteractorProvidesFactory(module);
    }

    /**
     * get() also uses this method. It calls createConverter on every invocation with no caching
     * here, and the null check throws instead of letting a null builder reach dependants.
     */
    public static MarketplaceItemBuilder provideInteractor(SectionFactory instance) {
        MarketplaceItemBuilder ret = instance.createConverter();
        Preconditions.checkNotNull(ret, "Cannot return null from a non-@Nullable @Provides method");
        return ret;
    }

    @Override
    public MarketplaceItemBuilder get() {
        return provideInteractor(module);
    }
}
