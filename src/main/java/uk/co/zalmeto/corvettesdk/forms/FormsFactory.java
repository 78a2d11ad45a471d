/*
 * Supplies FormSchemaRepository objects to Dagger. Each get() resolves a FormsApi and a
 * SplunkLogger from their providers and passes them to the repository constructor, so every call
 * yields a new repository.
 */
package uk.co.zalmeto.corvettesdk.forms;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class FormsFactory implements Factory<FormSchemaRepository> {
  private final Provider<FormsApi> formsApiProvider;

  private final Provider<SplunkLogger> sessionProvider;

  public FormsFactory(Provider<FormsApi> formsApiProvider1, Provider<SplunkLogger> sessionProvider1) {
    this.formsApiProvider = formsApiProvider1;
    this.sessionProvider = sessionProvider1;
  }

  public static FormsFactory create(Provider<FormsApi> formsApiProvider,
      Provider<SplunkLogger> sessionProvider) {
    return new FormsFactory(formsApiProvider, sessionProvider);
  }

  /**
   * Static constructor path shared with get(), usable when both dependencies are already resolved.
   */
  public static FormSchemaRepository newInstance(FormsApi formsApi, SplunkLogger session) {
    return new FormSchemaRepository(formsApi, session);
  }

  @Override
  public FormSchemaRepository get() {
    return newInstance(formsApiProvider.get(), sessionProvider.get());
  }
}
