/*
 * Static helper that stores a LoanCallbackViewModel in a LoanRequestCallbackFragment's viewModel
 * field.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback;

/**
 * Field injection helper for {@link LoanRequestCallbackFragment}.
 */
public final class LoanRequestCallbackFragmentSetters {

    public static void setLoanTypeSwitchMap(
            LoanRequestCallbackFragment fragment,
            LoanCallbackViewModel viewModel) {
        // Overwrites any earlier value, and stores null as given.
        fragment.viewModel = viewModel;
    }
}
