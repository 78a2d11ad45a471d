/*
 * Static setters that each assign one of ContactPresenter's six injected fields: analytics
 * storage, the case and reason repositories, the content repository, and the two schedulers. They
 * complement ContactPresenterFactory, which supplies only the session, and the repositories and
 * schedulers must be set before attach starts the loads. Both scheduler setters take a plain
 * Scheduler, so which one becomes the io or the main scheduler depends only on calling the
 * matching method.
 */
package uk.co.zalmeto.app.vertical.contact;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.corvettesdk.contact.CaseRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;

public final class ContactPresenterInjector {
  public static void injectStorage(ContactPresenter instance, AnalyticsEvents storage) {
    instance.storage = storage;
  }

  public static void injectCasesApi(ContactPresenter instance, CaseRepository casesApi) {
    instance.casesApi = casesApi;
  }

  public static void injectConfigRepository(ContactPresenter instance,
      ContentRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectReasonsApi(ContactPresenter instance,
      ContactReasonsRepository reasonsApi) {
    instance.reasonsApi = reasonsApi;
  }

  public static void injectIoScheduler(ContactPresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectMainScheduler(ContactPresenter instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
