/*
 * Loads FAQ items for FaqListFrag, filters them by the user's plan, sorts them and pushes them to
 * the view. If pendingTopic was set, it then opens the item whose id matches. The loading and
 * error fields are observable flags that change around each fetch, and the fetch subscription is
 * disposed on detach.
 */
package uk.co.zalmeto.app.vertical.faq;

import androidx.databinding.ObservableBoolean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.content.model.FaqItem;

public class FaqListPresenter extends BasePresenter<FaqListView> {
   @Inject
   FaqRepository repository;
   @Inject
   UserDataHelper userStatus;
   private Disposable disposable;
   /**
    * The fragment sets this before load; the next successful load uses it once and then clears it.
    */
   public String pendingTopic;
   public final ObservableBoolean loading = new ObservableBoolean();
   public final ObservableBoolean error = new ObservableBoolean();

   @Inject
   public FaqListPresenter() {
   }

   // Keeps untyped items, items for both plans, and items matching the user's plan.
   protected static List<FaqItem> filterByPlan(List<FaqItem> items, boolean hasTimeline) {
      List<FaqItem> filteredList = new ArrayList<>();

      for(FaqItem item : items) {
         FaqItem.CustomerType type = item.getCustomerType();
         // Traced: with hasTimeline true, PAID passes and FREE is dropped; with hasTimeline false,
         // FREE passes and PAID is dropped. Any type other than null, BOTH, PAID or FREE is
         // dropped in both cases.
         if(type != null && type != FaqItem.CustomerType.BOTH && (type != FaqItem.CustomerType.PAID || !hasTimeline) && (type != FaqItem.CustomerType.FREE || hasTimeline)) {
            continue;
         }
         filteredList.add(item);
      }

      return filteredList;
   }

   private void openMatching(List<FaqItem> items, String topic) {
      for(FaqItem item : items) {
         // Only the first item with an equal id is opened.
         if(item.getFaqId().equals(topic)) {
            this.viewState.notifyListener(view -> view.openItem(item));
            break;
         }
      }

   }

   private void openRequested(List<FaqItem> items, String topic) {
      if(topic != null) {
         this.openMatching(items, topic);
      }

   }

   @Override
   protected void onDetach() {
      super.onDetach();
      if(this.disposable != null) {
         this.disposable.dispose();
         this.disposable = null;
      }

   }

   public void onItemClicked(FaqItem item) {
      this.viewState.notifyListener(view -> view.openItem(item));
   }

   public void load() {
      this.loading.set(true);
      this.error.set(false);
      this.disposable = this.repository.fetchItems().subscribe(items -> {
         List<FaqItem> filteredList = filterByPlan(items, this.userStatus.hasTimeline());
         // Collections.sort relies on FaqItem's natural ordering.
         Collections.sort(filteredList);
         this.viewState.notifyListener(view -> view.showItems(filteredList));
         // This runs after showItems so the list is in place before the item opens. pendingTopic
         // is then cleared so that later reloads do not open it again.
         this.openRequested(filteredList, this.pendingTopic);
         this.pendingTopic = null;
         this.loading.set(false);
      }, throwable -> {
         timber.log.Timber.d(throwable, "Exception thrown on retrieving Contentful FAQ items");
         this.loading.set(false);
         this.error.set(true);
      });
   }
}
