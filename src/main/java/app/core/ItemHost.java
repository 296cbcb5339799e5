/*
 * Exposes a PushNotificationManager and lets callers set a PushHandler.
 */
package app.core;

public interface ItemHost {
  PushNotificationManager getRenderer();

  void setHandler(PushHandler pushHandler);
}
