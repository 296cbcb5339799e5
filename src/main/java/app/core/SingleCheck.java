package app.core;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memorizes the value returned from another provider.
 *
 * <p>Unlike {@link ScopedSingleton}, {@code SingleCheck} does not lock and does not detect
 * recursive calls.
 *
 * @param <T> the type of object being provided
 */
public final class SingleCheck<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  /** The instance returned by the factory provider. */
  private volatile Object instance = UNINITIALIZED;

  /** The factory provider used to create instances. */
  private volatile Provider<T> factory;

  private SingleCheck(Provider<T> factory) {
    this.factory = factory;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      Provider<T> provider = factory;
      if (provider == null) {
        /*
         * Provider has already run. We may have simply raced and lost, so we re-read 'instance',
         * which should be initialized.
         */
        result = instance;
      } else {
        result = provider.get();
        instance = result;
        /*
         * Null out the reference to the provider. We are never going to need it again. This can
         * help garbage collection.
         */
        factory = null;
      }
    }
    return (T) result;
  }

  /**
   * Returns a new scoped provider for the given unscoped provider. Accepts providers which are
   * already scoped and returns the same scoped provider in that case.
   *
   * @param provider the provider to wrap
   * @return a scoped provider
   */
  public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
    if (provider instanceof SingleCheck || provider instanceof ScopedSingleton) {
      return provider;
    }
    return new SingleCheck<>(provider);
  }
}
