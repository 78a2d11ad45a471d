/*
 * Fetches FAQ entries from the content repository and emits them as a stream of FaqItem lists.
 */
package uk.co.zalmeto.app.vertical.faq;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.content.ArrayContentManager;
import uk.co.zalmeto.app.utils.content.model.FaqItem;
import uk.co.zalmeto.app.utils.content.parser.FaqListMapper;

public class FaqRepository {
   @Inject
   ContentRepository contentfulClient;
   @Inject
   Scheduler mainScheduler;
   @Inject
   Scheduler ioScheduler;

   @Inject
   public FaqRepository() {
   }

   public Observable<List<FaqItem>> fetchItems() {
      // Queries entries whose content_type is "faQs" and maps them with FaqListMapper. A fresh
      // builder is created on each call.
      ArrayContentManager.ArrayContentManagerBuilder<List<FaqItem>> builder = new ArrayContentManager.ArrayContentManagerBuilder<List<FaqItem>>("content_type", "faQs");
      builder.withCms(this.contentfulClient, new FaqListMapper());
      // Loading runs on ioScheduler, and results are delivered to subscribers on mainScheduler.
      return builder.build().load().subscribeOn(this.ioScheduler).observeOn(this.mainScheduler);
   }
}
