/*
 * Dagger factory that builds an AlertViewer from the Alerts.Api passed in at construction. Each
 * get call makes a new viewer rather than handing back a cached one.
 */
package uk.co.zalmeto.corvettesdk.alerts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertsFactory implements Factory<AlertViewer> {
  private final Alerts.Api apiProvider;

  public AlertsFactory(Alerts.Api apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AlertViewer get() {
    return newInstance(apiProvider);
  }

  public static AlertViewer newInstance(Alerts.Api apiProvider) {
    return new AlertViewer(apiProvider);
  }
}
