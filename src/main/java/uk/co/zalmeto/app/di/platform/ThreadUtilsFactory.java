/*
 * Builds an ImageLoader from AppModule.newFormatter, which takes no inputs.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.utils.image.ImageLoader;

/**
 * Abstract with no get(), so the static method is the entry point. It rejects a null result with
 * NullPointerException.
 */
public abstract class ThreadUtilsFactory implements Factory<ImageLoader> {
    public static ImageLoader provideThreadUtils(AppModule module) {
        return Preconditions.checkNotNull(module.newFormatter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
