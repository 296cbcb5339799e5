package app.core;

import javax.inject.Provider;

/**
 * An implementation of {@link Provider} that simply passes through an instance.
 *
 * @param <T> the type of object being provided
 */
public final class InstanceProvider<T> implements Provider {
  static {
    // Creates a provider holding null; the instance is not kept.
    new InstanceProvider<>(null);
  }

  public static <T> Provider of(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceProvider<T>(instance);
  }

  private final T instance;

  private InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public final T get() {
    return instance;
  }
}
