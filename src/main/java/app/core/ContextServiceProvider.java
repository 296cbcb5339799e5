package app.core;

import android.content.Context;

/** Provides the service that {@link ServiceFactory} creates for a context. */
public final class ContextServiceProvider implements Provider2 {

  /**
   * No caching; every get call asks the factory again with the current context.
   */
  public ContextServiceProvider(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return ServiceFactory.create(contextProvider.get());
  }

  private final Provider2<Context> contextProvider;
}
