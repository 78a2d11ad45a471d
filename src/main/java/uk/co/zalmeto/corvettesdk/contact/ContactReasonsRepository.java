package uk.co.zalmeto.corvettesdk.contact;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link ContactReasonsRepository} is responsible for calling the Contact Reasons API
 * and caching the result for each instance of {@link #getReasons()} and {@link #getReasons(boolean)}.
 * It is a singleton instance.
 */
@Singleton
public class ContactReasonsRepository {
    /**
     * Stays null until the first call; after that it holds the shared observable.
     */
    private Observable<List<ContactReasons$Category>> cachedReasons;

    private final ContactReasons$Api reasonsApi;

    /**
     * Constructs an injected {@link ContactReasonsRepository} instance from a {@link ContactReasons$Api}
     */
    @Inject
    public ContactReasonsRepository(ContactReasons$Api reasonsApi) {
        this.reasonsApi = reasonsApi;
    }

    /**
     * Calls the contact reasons endpoint to retrieve a collection of {@link ContactReasons$Category} objects.
     * Caches the observable and returns the same instance for subsequent calls.
     * @return An observable list of {@link ContactReasons$Category}
     */
    public Observable<List<ContactReasons$Category>> getReasons() {
        return this.getReasons(false);
    }

    /**
     * Calls the contact reasons endpoint to retrieve a collection of {@link ContactReasons$Category} objects.
     * @param resetCache If true, makes a new request to the contact reasons endpoint. If false, returns the previously cached reasons list
     * @return An observable list of {@link ContactReasons$Category}
     */
    public Observable<List<ContactReasons$Category>> getReasons(boolean resetCache) {
        // The check and assignment are not synchronised, so concurrent first calls can each build
        // their own request.
        if (cachedReasons == null || resetCache) {
            // replay(1).refCount(1) shares one request among concurrent subscribers and replays
            // the last list to late subscribers. Once all subscribers leave, the next subscriber
            // triggers a new request.
            this.cachedReasons = reasonsApi.getReasons()
                    .map(response -> response.data)
                    .replay(1)
                    .refCount(1);
        }

        // Callers get the same Observable instance until resetCache is true.
        return this.cachedReasons;
    }
}
