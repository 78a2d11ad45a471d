/*
 * Supplies a Trackable for Dagger from AppModule.provideCommonUtils, which is called on every get.
 * The module method's name differs from this factory's, so look for provideCommonUtils when
 * tracing the binding.
 */
package uk.co.zalmeto.app.di;

import uk.co.zalmeto.app.utils.tracking.Trackable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportStoreFactory implements Factory<Trackable> {
  private final AppModule module;

  public ReportStoreFactory(AppModule module) {
    this.module = module;
  }

  public static ReportStoreFactory create(AppModule module) {
    return new ReportStoreFactory(module);
  }

  @Override
  public Trackable get() {
    return provideReportStore(module);
  }

  public static Trackable provideReportStore(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommonUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
