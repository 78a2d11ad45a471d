/*
 * Dagger factory whose get builds a new ScoreChangeViewModel on every call through the no-argument
 * constructor, so no instance is shared.
 */
package uk.co.zalmeto.app.vertical.scorechange;

public final class ScoreChangeViewModelFactory
    implements dagger.internal.Factory<ScoreChangeViewModel>
{

    //
    // PUBLIC INSTANCE METHODS
    //

    @Override
    public ScoreChangeViewModel get()
    {
        return ScoreChangeViewModelFactory.create();
    }

    //
    // FACTORY METHODS
    //

    public static ScoreChangeViewModel create()
    {
        return new ScoreChangeViewModel();
    }
}
