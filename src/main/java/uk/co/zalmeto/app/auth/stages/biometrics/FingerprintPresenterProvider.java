package uk.co.zalmeto.app.auth.stages.biometrics;

import g.c.c;

/**
 * Builds presenters with the no-argument constructor; fields are set later by
 * PresenterFieldInjector.
 */
public final class FingerprintPresenterProvider implements c<FingerprintPresenter> {
  public static FingerprintPresenter newInstance() {
    return new FingerprintPresenter();
  }
}
