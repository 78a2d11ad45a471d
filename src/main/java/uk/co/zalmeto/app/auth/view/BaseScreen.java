/*
 * Abstract base for activities that get Dagger injection and report a screen name.
 */
package uk.co.zalmeto.app.auth.view;

public abstract class BaseScreen extends dagger.android.support.DaggerAppCompatActivity implements ScreenNamed {


    public BaseScreen() {

    }
}
