// Stand-in for the ridesharing consumer SDK's TripSession: only the members this app calls.
package app.core;

/** A trip session over the remote client and the auth client. */
public final class TripSession {
  public final RemoteSource.Client client;
  public final TaskRunner authClient;

  public TripSession(RemoteSource.Client client, TaskRunner authClient) {
    this.client = client;
    this.authClient = authClient;
  }
}
