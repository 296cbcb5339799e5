package app.core;

import javax.inject.Provider;

import android.content.Context;

/** Provides the service that {@link ServiceFactory} creates for a context. */
public final class ContextServiceProvider implements Provider {

  /**
   * No caching; every get call asks the factory again with the current context.
   */
  public ContextServiceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return ServiceFactory.create(contextProvider.get());
  }

  private final Provider<Context> contextProvider;
}
