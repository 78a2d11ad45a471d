/*
 * Dagger factory that builds FingerprintPresenter through its no-argument constructor, returning a
 * new instance on each get call.
 */
package uk.co.zalmeto.app.auth.stages.biometrics;

import dagger.internal.Factory;

public final class FingerprintPresenterProvider implements Factory<FingerprintPresenter> {
  @Override
  public FingerprintPresenter get() {
    return newInstance();
  }

  public static FingerprintPresenter newInstance() {
    return new FingerprintPresenter();
  }
}
