package uk.co.zalmeto.app.auth.view;

/**
 * Empty constructor; all behaviour comes from the superclass and ScreenNamed.
 */
public abstract class BaseScreen extends g.b.f.b implements ScreenNamed {


    public BaseScreen() {

    }
}
