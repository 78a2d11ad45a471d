/*
 * Loading-screen state with optional texts; its one subtype adds an animation frame value.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

sealed class LoadState(val text: MarketplaceResultsModel.LoadingTexts?) {
    class AnimationState(val frame: Int, text: MarketplaceResultsModel.LoadingTexts?) : LoadState(text)
}
