package uk.co.zalmeto.app.auth.stages.start;

/**
 * Injects the presenter into an {@link IdaasStartFragment}.
 */
public final class IdaasStartFragmentBinder {

    /**
     * Writes the field directly rather than through a setter, so it must be called before the
     * fragment uses its presenter. Passing null leaves the fragment without one.
     */
    public static void setFlowListener(IdaasStartFragment fragment, StartPresenter listener) {
        fragment.presenter = listener;
    }

}
