package app.core;

public interface ClientSource {
  /**
   * Supplies an AppResources.AdvertisingInfo for the current client.
   */
  AppResources.AdvertisingInfo getClient();
}
