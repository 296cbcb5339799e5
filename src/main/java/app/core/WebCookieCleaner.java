/*
 * Clears all WebView cookies through the platform CookieManager, choosing the call by API level.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.webkit.CookieManager;

public final class WebCookieCleaner implements Clearable {

  private final NetworkClient networkClient;
  private final GoIdThirdPartyWebConfig authStore;
  private final String accessToken;

  public WebCookieCleaner(NetworkClient networkClient,
      GoIdThirdPartyWebConfig authStore, String accessToken) {
    Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
    Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
    this.networkClient = networkClient;
    this.authStore = authStore;
    this.accessToken = accessToken;
  }

  @Override public final void clear() {
    // On API 21 and above, removal runs asynchronously and the shared callback logs the result;
    // older versions use the synchronous call, which has no result to report.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      CookieManager.getInstance().removeAllCookies(CookieRemovedCallback.INSTANCE);
    } else {
      CookieManager.getInstance().removeAllCookie();
    }
  }
}
