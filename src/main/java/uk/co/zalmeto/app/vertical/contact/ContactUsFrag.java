/*
 * Shows the contact screen and implements the presenter's view callbacks. It inflates the
 * data-binding layout with the presenter as its view model, so loading, selections and phone hours
 * render from the presenter's observable fields. It turns presenter callbacks into AlertDialogs: a
 * topic picker, an option picker, error messages, and a success notice that leaves the screen.
 * Choices made in the pickers flow back into selectCategory and selectOption. Tapping either title
 * text opens the phone dialer with that text as the number.
 */
package uk.co.zalmeto.app.vertical.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.binding.FragmentContactUsBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Category;
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public class ContactUsFrag extends BaseMvpFragment implements ContactPresenter.ContactView {

  @Inject ContactPresenter presenter;
  @Inject SplunkLogger tracker;

  @Override
  protected View2 getView2() {
    viewCallback();
    return this;
  }

  @Override
  public ContactPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onSubmitFailed() {
    new AlertDialog.Builder(getContext())
        .setTitle("Error")
        .setMessage("There was an error sending your message. Please try again.")
        .setPositiveButton("Ok", null)
        .show();
  }

  @Override
  public void onSubmitSucceeded() {
    // The keyboard is hidden first, using the root view's window token, so it does not stay open
    // under the dialog.
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

    // Looked up once here and captured by both dismissal handlers.
    final NavController controller = NavHostFragment.findNavController(this);

    AlertDialog alert =
        new AlertDialog.Builder(getContext())
            .setTitle("Thank you")
            .setMessage(
                "Your query was successfully submitted. Thank you for contacting Experian. We'll be in touch shortly.")
            .setPositiveButton("Ok", (dialog, which) -> controller.navigateUp())
            .setOnCancelListener(dialog -> controller.navigateUp())
            .create();
    // With outside taps disabled, only the button or a cancel such as back closes the dialog, and
    // both navigate up.
    alert.setCanceledOnTouchOutside(false);
    alert.show();
  }

  @Override
  public void showSubcategories(
      List<String> subcategorySelectNames, final List<ContactReasons$Category.ContactOption> o) {
    final String[] names = subcategorySelectNames.toArray(new String[0]);
    // The picked index goes straight into o, which relies on the names and options arriving in the
    // same order.
    new AlertDialog.Builder(getContext())
        .setTitle("Select a category")
        .setItems(names, (dialog, which) -> presenter.selectOption(o.get(which)))
        .show();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final FragmentContactUsBinding binding =
        FragmentContactUsBinding.inflate(inflater, container, false);
    // Binding the presenter lets the layout read its observable fields directly.
    binding.setContactViewModel(presenter);
    bindClickListeners(binding);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setCurrentQuery("Contact us");
  }

  private void bindClickListeners(FragmentContactUsBinding binding) {
    View.OnClickListener phoneListener =
        v -> {
          // The tapped view's own text is the number; ACTION_DIAL only opens the dialer with it
          // filled in. Any failure, such as no app to handle the intent, is logged and reported
          // under ErrorCategory.ContactUs rather than thrown.
          try {
            TextView textView = (TextView) v;
            String phoneNumber = textView.getText().toString();

            Uri number = Uri.parse("tel:" + phoneNumber);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
          } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to make phone call...");
            tracker.logError(e, ErrorCategory.ContactUs);
          }
        };
    binding.titleText.setOnClickListener(phoneListener);
    binding.subtitleText.setOnClickListener(phoneListener);
  }

  @Override
  public void showCategories(List<String> categories) {
    final String[] names = categories.toArray(new String[0]);
    // The chosen index maps back to a name, which selectCategory matches against the presenter's
    // category list.
    new AlertDialog.Builder(getContext())
        .setTitle("Select a topic")
        .setItems(names, (dialog, which) -> presenter.selectCategory(categories.get(which)))
        .show();
  }

  @Override
  public void showLoadError() {
    // Cancel pops this screen off the back stack, and outside taps cannot dismiss the dialog.
    AlertDialog alert =
        new AlertDialog.Builder(getContext())
            .setTitle("Error")
            .setMessage("There was an error loading the Contact Us screen")
            .setPositiveButton(
                "Cancel", (dialog, which) -> NavHostFragment.findNavController(this).popBackStack())
            .create();
    alert.setCanceledOnTouchOutside(false);
    alert.show();
  }

  protected ContactPresenter.ContactView viewCallback() {
    return this;
  }
}
