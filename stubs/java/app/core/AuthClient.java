// Stand-in for the ridesharing consumer SDK's AuthClient: only the members this app calls.
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class AuthClient {
  public final ScheduledExecutorService executor;

  public AuthClient(ScheduledExecutorService executor) {
    this.executor = executor;
  }
}
