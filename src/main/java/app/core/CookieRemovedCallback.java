/*
 * A shared callback for asynchronous cookie removal that logs the Boolean result it receives.
 */
package app.core;

import android.webkit.ValueCallback;

final class CookieRemovedCallback<T> implements ValueCallback {
  public static final CookieRemovedCallback INSTANCE;

  @Override
  public final void onReceiveValue(Object value) {
    Logger.log("Cookies removed: " + ((Boolean) value));
  }

  static {
    CookieRemovedCallback callback = new CookieRemovedCallback();
    INSTANCE = callback;
  }
}
