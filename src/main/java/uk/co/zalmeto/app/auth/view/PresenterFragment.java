package uk.co.zalmeto.app.auth.view;

/**
 * A {@link Fragment} which will correctly handle a single presenter. Automatically managed the
 * attaching and detaching of the view reference.
 *
 * @param <V> The type of the {@link ViewContract}.
 * @param <P> The type of the {@link ViewReference}.
 */
public abstract class PresenterFragment<V extends ViewContract, P extends ViewReference<V>>
        extends LoginStageFragment {

    /**
     * Get the contract for this view.
     *
     * @return A concrete implementation of the view contract.
     */
    protected abstract V getViewContract();

    /**
     * Get the presenter for this view.
     *
     * @return A fully instantiated implementation of the view presenter.
     */
    protected abstract P getPresenter();

    /**
     * Detaches the view on every pause, so the presenter cannot push updates to a screen that is
     * not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().clearView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches on every resume; this pairs with onPause, so the view is set only while the
        // fragment is resumed.
        getPresenter().setView(getViewContract());
    }

}
