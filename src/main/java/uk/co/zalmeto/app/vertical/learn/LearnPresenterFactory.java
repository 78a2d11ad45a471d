/*
 * Supplies LearnPresenter instances. Each call to get or create returns a new presenter whose
 * injected fields stay unset until they are assigned separately.
 */
package uk.co.zalmeto.app.vertical.learn;

import dagger.internal.Factory;

public final class LearnPresenterFactory implements Factory<LearnPresenter> {
    @Override
    public LearnPresenter get() {
        return LearnPresenterFactory.create();
    }

    public static LearnPresenter create() {
        return new LearnPresenter();
    }
}
