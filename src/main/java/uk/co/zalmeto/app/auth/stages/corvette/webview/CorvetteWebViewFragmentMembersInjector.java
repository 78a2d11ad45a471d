/*
 * Gives a CorvetteWebViewFragment its CorvetteWebViewPresenter by writing it into
 * webViewPresenter.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview;

public final class CorvetteWebViewFragmentMembersInjector {
   public static void injectModel(CorvetteWebViewFragment instance, CorvetteWebViewPresenter model) {
      instance.webViewPresenter = model;
   }
}
