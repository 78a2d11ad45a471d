/*
 * Dagger factory whose get builds a new ScoreUpdateViewModel on every call through the no-argument
 * constructor, so no instance is shared.
 */
package uk.co.zalmeto.app.vertical.scorechange;

public final class ScoreUpdateViewModelFactory
    implements dagger.internal.Factory<ScoreUpdateViewModel>
{

    //
    // PUBLIC INSTANCE METHODS
    //

    @Override
    public ScoreUpdateViewModel get()
    {
        return ScoreUpdateViewModelFactory.create();
    }

    //
    // FACTORY METHODS
    //

    public static ScoreUpdateViewModel create()
    {
        return new ScoreUpdateViewModel();
    }
}
