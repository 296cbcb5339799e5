package app.core;

public interface ClientSource {
  /**
   * Supplies a ClientInfo.AdvertisingInfo for the current client.
   */
  AppResources.u1c3 getClient();
}
