/*
 * Static setters that assign ContentPageFragment's injected fields directly. Method and field
 * names differ: setRepository fills cms, setObserveScheduler fills ioScheduler, setHelper fills
 * storageHelper and setUiScheduler fills uiScheduler, so the two schedulers must be passed to the
 * right setter.
 */
package uk.co.zalmeto.app.vertical.learn.content;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.image.ImageLoader;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;

public final class ContentPageFragmentInjector {

    public static void setRepository(ContentPageFragment instance, ContentRepository repository) {
        instance.cms = repository;
    }

    public static void setImageLoader(ContentPageFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setObserveScheduler(ContentPageFragment instance, Scheduler scheduler) {
        instance.ioScheduler = scheduler;
    }

    public static void setHelper(ContentPageFragment instance, PreferencesStore helper) {
        instance.storageHelper = helper;
    }

    public static void setUiScheduler(ContentPageFragment instance, Scheduler scheduler) {
        instance.uiScheduler = scheduler;
    }
}
