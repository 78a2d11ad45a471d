/*
 * Static setters that assign the fragment's injected presenter and image loader fields directly.
 */
package uk.co.zalmeto.app.vertical.learn;

import uk.co.zalmeto.app.utils.image.ImageLoader;

public final class LearnFragmentInjector {
    public static void setPresenter(LearnFragment instance, LearnPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setImageLoader(LearnFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
