/*
 * Static setter that puts the view model into ScoreChangeFrag's package-visible field, where
 * onCreateView reads it.
 */
package uk.co.zalmeto.app.vertical.scorechange;

public final class ScoreChangeFragInjector
{

    //
    // INJECT METHODS
    //

    public static void injectViewModel(final ScoreChangeFrag frag,
                                       final ScoreChangeViewModel viewModel)
    {
        frag.viewModel = viewModel;
    }
}
