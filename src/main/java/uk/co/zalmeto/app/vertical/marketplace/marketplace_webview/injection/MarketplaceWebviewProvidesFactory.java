/*
 * Supplies MarketplaceWebviewPresenter instances by delegating to
 * WebviewPresenterModule.providePresenter and refusing null results.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.marketplace.marketplace_webview.MarketplaceWebviewPresenter;

public final class MarketplaceWebviewProvidesFactory implements Factory<MarketplaceWebviewPresenter> {
    private final WebviewPresenterModule module;

    public MarketplaceWebviewProvidesFactory(WebviewPresenterModule module) {
        this.module = module;
    }

    public static MarketplaceWebviewProvidesFactory create(WebviewPresenterModule module) {
        return new MarketplaceWebviewProvidesFactory(module);
    }

    /**
     * Static entry point that works without a factory instance. get() routes through it, so both
     * paths share the null check, which throws if providePresenter returns null.
     */
    public static MarketplaceWebviewPresenter provideMarketplaceWebview(WebviewPresenterModule instance) {
        MarketplaceWebviewPresenter ret = instance.providePresenter();
        Preconditions.checkNotNull(ret, "Cannot return null from a non-@Nullable @Provides method");
        return ret;
    }

    @Override
    public MarketplaceWebviewPresenter get() {
        return provideMarketplaceWebview(module);
    }
}
