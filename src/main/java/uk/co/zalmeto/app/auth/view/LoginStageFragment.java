/*
 * Base fragment for auth stages. On attach it takes the host activity as both the flow callback
 * and the loading view, on start it reports its stage to that view, and on detach it drops both
 * references. Subclasses reach the host through the getters, which return null outside the
 * attached period.
 */
package uk.co.zalmeto.app.auth.view;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import uk.co.zalmeto.app.FlowNavDirections;

/**
 * Abstract away general callback functionality from the auth screens
 */
public abstract class LoginStageFragment extends dagger.android.support.DaggerFragment implements ScreenNamed {

    private FlowCallbacks flowHandler;
    private LoadingView stageListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both interfaces must be on the same host, and otherwise attaching throws, so a fragment
        // never holds only one of the two references.
        if (context instanceof FlowCallbacks && context instanceof LoadingView) {
            flowHandler = (FlowCallbacks) context;
            stageListener = (LoadingView) context;
        } else {
            throw new RuntimeException(
                    context.toString()
                            + " must implement FlowSuccessHandler and LoginStageListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once these are cleared, the getters return null until the next attach, and the null
        // checks in onStart and navigateToDestination skip the listener calls.
        flowHandler = null;
        stageListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        LoginStage stage = getStage();

        // A stage with a positive timeout passes true, for example IDAAS with 30 seconds, while
        // ONBOARDING with 0 passes false; subclasses that keep the default null stage report
        // nothing.
        if (stageListener != null && stage != null) {
            stageListener.updateStage(stage, stage.getTimeoutSeconds() > 0);
        }
    }

    /**
     * @return Returns null if no LoginStage is applicable for this fragment
     */
    protected LoginStage getStage() {
        return null;
    }

    protected FlowCallbacks getFlowHandler() {
        return flowHandler;
    }

    protected LoadingView getStageListener() {
        return stageListener;
    }

    protected void navigateToDestination(int resId) {
        if (stageListener != null) {
            // Loading is hidden with an argument of 0 before navigating to the error destination
            // built from resId.
            stageListener.hideLoading(0);
        }

        NavController hostController = NavHostFragment.findNavController(this);
        hostController.navigate(FlowNavDirections.Companion.showError(resId));
    }
}
