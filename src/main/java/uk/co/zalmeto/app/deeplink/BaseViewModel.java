package uk.co.zalmeto.app.deeplink;

import androidx.databinding.k_2;

import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.BaseView;

public abstract class BaseViewModel<V extends BaseView> extends BasePresenter<V> {
    /**
     * Final, so observers bound to this holder stay attached for the presenter's lifetime.
     */
    public final k_2<String> errorMessage = new k_2<>();
}
