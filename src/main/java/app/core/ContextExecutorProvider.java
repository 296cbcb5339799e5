/*
 * Builds a new ServiceBinder on each get() call from a context and a scheduled executor, both
 * fetched fresh from their injected providers. It never hands back null.
 */
package app.core;

import javax.inject.Provider;

import dagger.Provides;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Provides a {@link ServiceBinder} created from a context and a scheduled executor. */
public final class ContextExecutorProvider implements Provider {


  public ContextExecutorProvider(Provider<Context> contextProvider,
                              Provider<ScheduledExecutorService> executorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    ServiceBinder serviceBinder = ServiceBinder.create(contextProvider.get(), executorProvider.get());
    // A null binder becomes a NullPointerException, so consumers of this provider never receive
    // null.
    if (serviceBinder == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return serviceBinder;
  }

  private final Provider<Context> contextProvider;
  private final Provider<ScheduledExecutorService> executorProvider;
}
