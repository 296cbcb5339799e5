package app.core;

public interface ClientSource {
  /**
   * Supplies a ClientInfo.AdvertisingInfo for the current client.
   */
  ClientInfo.AdvertisingInfo getClient();
}
