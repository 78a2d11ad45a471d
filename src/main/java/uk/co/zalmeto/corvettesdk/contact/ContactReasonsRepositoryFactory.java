/*
 * Supplies ContactReasonsRepository objects to Dagger from a single ContactReasons$Api provider.
 * Each get() constructs a new repository, so each cached reasons stream belongs to one repository
 * instance, not to this factory.
 */
package uk.co.zalmeto.corvettesdk.contact;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContactReasonsRepositoryFactory implements Factory<ContactReasonsRepository> {
  private final Provider<ContactReasons$Api> reasonsApiProvider;

  public ContactReasonsRepositoryFactory(Provider<ContactReasons$Api> reasonsApiProvider1) {
    this.reasonsApiProvider = reasonsApiProvider1;
  }

  public static ContactReasonsRepositoryFactory create(
      Provider<ContactReasons$Api> reasonsApiProvider) {
    return new ContactReasonsRepositoryFactory(reasonsApiProvider);
  }

  /**
   * Direct construction path for callers that already hold the Api.
   */
  public static ContactReasonsRepository newInstance(ContactReasons$Api reasonsApi) {
    return new ContactReasonsRepository(reasonsApi);
  }

  @Override
  public ContactReasonsRepository get() {
    return newInstance(reasonsApiProvider.get());
  }
}
