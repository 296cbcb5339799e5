package app.core;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memorizes the value returned from another provider.
 *
 * @param <T> the type of object being provided
 */
public final class ScopedSingleton<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  /** The instance returned by the factory provider. */
  private volatile Object instance = UNINITIALIZED;

  /** The factory provider used to create instances. */
  private volatile Provider<T> factory;

  private ScopedSingleton(Provider<T> factory) {
    this.factory = factory;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          Object currentInstance = instance;

          // A value stored while the factory ran means this method was re-entered.
          boolean semantiallyEqual = currentInstance != UNINITIALIZED
                  && !(currentInstance instanceof Placeholder2);
          if (semantiallyEqual && currentInstance != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + result
                            + ". This is likely due to a "
                            + "circular dependency.");
          }

          instance = result;
          factory = null;
        }
      }
    }

    return (T) result;
  }

  /**
   * Returns a new scoped provider for the given unscoped provider. Also accepts providers which are
   * already scoped and returns the same instance in that case.
   *
   * @param provider the provider to wrap
   * @return a scoped provider
   */
  public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
    if (provider == null) {
      throw new NullPointerException();
    }
    if (provider instanceof ScopedSingleton) {
      return provider;
    }

    return new ScopedSingleton<T>(provider);
  }
}
