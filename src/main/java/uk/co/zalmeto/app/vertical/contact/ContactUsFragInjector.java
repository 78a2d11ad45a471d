/*
 * Static helpers that assign a ContactUsFrag's presenter and its SplunkLogger tracker, which the
 * phone click handler uses to report failures.
 */
package uk.co.zalmeto.app.vertical.contact;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class ContactUsFragInjector {
  public static void injectPresenter(ContactUsFrag instance, ContactPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(ContactUsFrag instance, SplunkLogger tracker) {
    instance.tracker = tracker;
  }
}
