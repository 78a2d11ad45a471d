/*
 * Declares the graph's one entry point, which fills in the application object's injected members.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.ExperianApp;

/**
 * The application's graph: everything the app, its activities and their fragments are injected
 * with.
 */
public interface AppComponent {

    void inject(ExperianApp app);
}
