/*
 * Drives the contact screen. The user's capabilities decide whether the online form and the phone
 * route are offered. When a view attaches, it loads the topic list and the phone opening hours. It
 * submits a case built from the chosen option, the typed query and the customer email. State lives
 * in observable fields that the layout binds to, and the view hears about pickers and results
 * through viewState.notifyListener callbacks. Choosing a topic, picking an option and typing text
 * each recompute submitEnabled, which gates submitQuery. Background calls run on ioScheduler and
 * deliver on mainScheduler, and onDetach disposes all three subscriptions.
 */
package uk.co.zalmeto.app.vertical.contact;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.corvettesdk.Customers.Customer;
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel;
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilityInformationKt;
import uk.co.zalmeto.corvettesdk.contact.Cases$CaseResponse;
import uk.co.zalmeto.corvettesdk.contact.CaseRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Category;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;

public class ContactPresenter extends BasePresenter<ContactPresenter.ContactView> {
  /**
   * Results are delivered on this scheduler so that the bound observable fields and the view
   * callbacks are updated there; repository calls run on ioScheduler below.
   */
  @Inject public Scheduler mainScheduler;
  @Inject public Scheduler ioScheduler;
  @Inject public ContactReasonsRepository reasonsApi;
  @Inject public CaseRepository casesApi;
  @Inject public AnalyticsEvents storage;
  @Inject public ContentRepository configRepository;

  public final ObservableBoolean loading = new ObservableBoolean(false);
  public final ObservableBoolean submitEnabled = new ObservableBoolean(false);
  public final ObservableField<ContactReasons$Category> selectedCategory = new ObservableField<>();
  public final ObservableField<ContactReasons$Category.ContactOption> selectedOption = new ObservableField<>();
  public final ObservableField<String> phoneHours = new ObservableField<>();
  public final ObservableField<Boolean> phoneHoursLoading = new ObservableField<>(true);
  /**
   * There is one handle per background call; onDetach disposes and clears each so a late result
   * does not reach a detached view, and a second detach does nothing.
   */
  private Disposable submitSubscription;
  private Disposable reasonsSubscription;
  private Disposable phoneHoursSubscription;
  /**
   * Sent with every case; stays empty when the session has no customer.
   */
  private String customerEmail = "";
  private String queryText = "";
  public final boolean canCallByPhone;
  public final boolean canContactOnline;
  /**
   * Preloaded from the session; when it is null, loadCategories fetches the list instead.
   */
  private List<ContactReasons$Category> categories;

  @Inject
  public ContactPresenter(UserDataHelper userDataHelper) {
    // Both flags are fixed at construction and decide what attach loads and which text
    // getContactHint returns, with an empty hint when neither is available.
    canCallByPhone =
        CapabilityInformationKt.isAvailableForType(
            userDataHelper.getCapabilities(), CapabilitiesModel.Type.CONTACT_US_BY_PHONE);
    canContactOnline =
        CapabilityInformationKt.isAvailableForType(
            userDataHelper.getCapabilities(), CapabilitiesModel.Type.CONTACT_US_ONLINE);
    categories = userDataHelper.getContactReasons();

    Customer customer = userDataHelper.getCustomer();
    if (customer != null) {
      customerEmail = customer.getEmail();
    }
  }

  @Override
  protected void onDetach() {
    super.onDetach();
    if (submitSubscription != null) {
      submitSubscription.dispose();
      submitSubscription = null;
    }
    if (reasonsSubscription != null) {
      reasonsSubscription.dispose();
      reasonsSubscription = null;
    }
    if (phoneHoursSubscription != null) {
      phoneHoursSubscription.dispose();
      phoneHoursSubscription = null;
    }
  }

  public String getContactHint() {
    if (canCallByPhone && canContactOnline) {
      return "Questions? Complete the form below, give us a call or write to us";
    } else if (canCallByPhone) {
      return "Questions? Give us a call or write to us";
    } else if (canContactOnline) {
      return "Questions? Complete the form below to contact us";
    }
    return "";
  }

  public void requestCategories() {
    List<String> names = new ArrayList<>();
    // Names keep list order, so the index the view picks maps back to the same category name for
    // selectCategory.
    for (ContactReasons$Category c : categories) {
      names.add(c.name);
    }
    viewState.notifyListener(c -> c.showCategories(names));
  }

  public void requestSubcategories() {
    if (selectedCategory.get() == null) return;

    ContactReasons$Category category = selectedCategory.get();
    if (category != null) {
      List<ContactReasons$Category.ContactOption> subs = category.subcategories;
      List<String> names = new ArrayList<>();
      for (ContactReasons$Category.ContactOption opt : subs) {
        names.add(opt.presentation);
      }
      // Both the labels and the option objects are passed so the view can turn a picked index
      // straight into an option.
      viewState.notifyListener(c -> c.showSubcategories(names, subs));
    }
  }

  public void submitQuery() {
    // Does nothing unless updateSubmitState has found a category, an option with a non-empty
    // presentation, and a non-empty query.
    if (!submitEnabled.get()) return;

    loading.set(true);

    ContactReasons$Category.ContactOption o = selectedOption.get();
    ContactReasons$Category category = selectedCategory.get();

    if (o != null && category != null) {
      // The case carries the option's type and subtype plus the query text and email; the result
      // is observed on mainScheduler because it touches bound fields and the view.
      submitSubscription =
          casesApi
              .submitCase(o.type, o.subtype, queryText, customerEmail)
              .subscribeOn(ioScheduler)
              .observeOn(mainScheduler)
              .subscribe(
                  (Cases$CaseResponse caseResponse) -> {
                    loading.set(false);
                    viewState.notifyListener(ContactView::onSubmitSucceeded);
                    storage.trackContactSend(category.name);
                    storage.tracker().onDestroy();
                  },
                  (Throwable throwable) -> {
                    // loading is reset on failure as well.
                    loading.set(false);
                    viewState.notifyListener(ContactView::onSubmitFailed);
                  });
    }
  }

  public void selectCategory(String categoryName) {
    ContactReasons$Category match = null;
    // Linear search on exact name, where the first match wins; an unknown name leaves the
    // selection null, which disables submit.
    for (ContactReasons$Category category : categories) {
      if (category.name.equals(categoryName)) {
        match = category;
        break;
      }
    }
    selectedCategory.set(match);
    // Options belong to one topic, so changing topic clears any earlier option.
    selectedOption.set(null);
    updateSubmitState();
  }

  public void selectOption(ContactReasons$Category.ContactOption option) {
    selectedOption.set(option);
    updateSubmitState();
  }

  private void loadPhoneHours() {
    phoneHours.set("");
    phoneHoursLoading.set(true);

    // The hours text comes from the content entry's contactUsByPhoneTimes field; when that field
    // is missing or the fetch fails, the fixed weekday text is shown instead.
    phoneHoursSubscription =
        configRepository
            .getEntry("aw9g4LkrT5cx7fihcm1kz")
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                (entry) -> {
                  phoneHoursLoading.set(false);
                  String hours = entry.getString("contactUsByPhoneTimes");
                  if (hours != null) {
                    phoneHours.set(hours);
                  } else {
                    phoneHours.set("Open Monday - Friday");
                  }
                },
                (Throwable err) -> {
                  phoneHoursLoading.set(false);
                  phoneHours.set("Open Monday - Friday");
                });
  }

  private void loadCategories() {
    // Only a missing list triggers a network fetch, which is retried once on error; a list
    // supplied by the session is used as is.
    if (categories == null) {
      loading.set(true);

      reasonsSubscription =
          reasonsApi
              .getReasons()
              .subscribeOn(ioScheduler)
              .retry(1)
              .observeOn(mainScheduler)
              .subscribe(
                  (List<ContactReasons$Category> reasons) -> {
                    categories = reasons;

                    // An empty result is treated as a load failure, the same as an error.
                    if (reasons.size() <= 0) {
                      viewState.notifyListener(ContactView::showLoadError);
                    } else {
                      loading.set(false);
                    }
                  },
                  (Throwable err) -> {
                    loading.set(false);
                    viewState.notifyListener(ContactView::showLoadError);
                  });
    } else {
      if (categories.size() <= 0) {
        viewState.notifyListener(ContactView::showLoadError);
      } else {
        loading.set(false);
      }
    }
  }

  /**
   * Matches the text-change callback signature; only the new text is used.
   */
  public void onQueryChanged(CharSequence cs, int start, int before, int count) {
    queryText = cs.toString();
    updateSubmitState();
  }

  private void updateSubmitState() {
    // Example: with a topic chosen, an option presentation of "Refund" and a query of "", the
    // result is false; typing "a" makes hasQuery true and enables submit.
    boolean hasSubcategory =
        selectedOption.get() != null && selectedOption.get().presentation.length() > 0;
    boolean hasQuery = queryText != null && queryText.length() > 0;
    submitEnabled.set((selectedCategory.get() != null && hasSubcategory && hasQuery));
  }

  @Override
  public void attach(ContactView view) {
    super.attach(view);

    // Categories are loaded only for the online form, and phone hours only when the phone route is
    // offered.
    if (canContactOnline) {
      loadCategories();
    }

    if (canCallByPhone) {
      loadPhoneHours();
    }
  }

  public interface ContactView extends View2 {
    void showSubcategories(List<String> subcategorySelectNames, List<ContactReasons$Category.ContactOption> o);

    void showCategories(List<String> categories);

    void onSubmitSucceeded();

    void showLoadError();

    void onSubmitFailed();
  }
}
