/*
 * Static setter that puts the view model into ScoreUpdateFrag's package-visible field, where
 * onCreateView reads it.
 */
package uk.co.zalmeto.app.vertical.scorechange;

public final class ScoreUpdateFragInjector
{

    //
    // INJECT METHODS
    //

    public static void injectViewModel(final ScoreUpdateFrag frag,
                                       final ScoreUpdateViewModel viewModel)
    {
        frag.viewModel = viewModel;
    }
}
