// Stand-in for the ridesharing consumer SDK's AuthProviderFactory: only the members this app calls.
package app.core;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class AuthProviderFactory implements Provider<TaskRunner> {
  private final Provider<ScheduledExecutorService> executorProvider;

  public AuthProviderFactory(Provider<ScheduledExecutorService> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public TaskRunner get() {
    return new TaskRunner(executorProvider.get());
  }
}
