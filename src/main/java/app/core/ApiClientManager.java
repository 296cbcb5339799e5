/*
 * Contract for owning a Google API client: connect it, ask whether it is connected, and notify
 * registered listeners when it connects or is suspended.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

public interface ApiClientManager {
  interface ConnectionListener {
    void onConnected();

    void onConnectionSuspended();
  }

  void addConnectionListener(ConnectionListener connectionListener);

  GoogleApiClient getGoogleApiClient();

  boolean isConnected();

  void connect();
}
