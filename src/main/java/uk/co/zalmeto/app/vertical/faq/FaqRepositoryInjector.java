/*
 * Assigns FaqRepository's three injected fields. Both scheduler methods take the same Scheduler
 * type, so passing the schedulers in swapped order would still compile but would run loading and
 * delivery on each other's scheduler.
 */
package uk.co.zalmeto.app.vertical.faq;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.cms.ContentRepository;

public final class FaqRepositoryInjector {

   public static void injectClient(FaqRepository instance, ContentRepository client) {
      instance.contentfulClient = client;
   }

   public static void injectIoScheduler(FaqRepository instance, Scheduler scheduler) {
      instance.ioScheduler = scheduler;
   }

   public static void injectMainScheduler(FaqRepository instance, Scheduler scheduler) {
      instance.mainScheduler = scheduler;
   }
}
