/*
 * Binds a presenter to its view for the lifetime of the fragment's view. The presenter attaches
 * after the view is created and detaches before super.onDestroyView tears it down.
 */
package uk.co.zalmeto.app.utils.base;

import android.os.Bundle;
import android.view.View;

import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;

public abstract class BaseMvpFragment<V extends View2, P extends BasePresenter<V>> extends BaseFragment {

    protected abstract V getView2();

    /**
     * Both lifecycle callbacks call this, so it has to return the same instance each time or
     * detach would hit a presenter that never attached.
     */
    protected abstract P getPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attach(getView2());
    }

    @Override
    public void onDestroyView() {
        getPresenter().detach();
        super.onDestroyView();
    }
}
