// Stand-in for the ridesharing consumer SDK's ExecutorHolder: only the members this app calls.
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ExecutorHolder implements Provider<ScheduledExecutorService> {
  public static ExecutorHolder create() {
    return new ExecutorHolder();
  }

  @Override
  public ScheduledExecutorService get() {
    return Executors.newSingleThreadScheduledExecutor();
  }
}
