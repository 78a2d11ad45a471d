package uk.co.zalmeto.app.auth.stages.corvette.webview;

import dagger.internal.Factory;

public final class CorvetteWebViewModelFactory implements Factory<CorvetteWebViewPresenter> {
   public static CorvetteWebViewPresenter newInstance(String clientId, String webViewBaseUrl) {
      return new CorvetteWebViewPresenter(clientId, webViewBaseUrl);
   }

   // Instances are built through newInstance with the two strings supplied by the caller
   public CorvetteWebViewPresenter get() {
      throw new UnsupportedOperationException();
   }
}
