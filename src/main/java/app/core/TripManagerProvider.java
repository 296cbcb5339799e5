/*
 * Supplies a ConsumerTripManager by creating a new ConsumerTripManagerImpl around a freshly
 * obtained TripSession on every get() call.
 */
package app.core;

import javax.inject.Provider;

import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;

/** Provides a implementation of the ride sharing ConsumerTripManager. */
public final class TripManagerProvider implements Provider {
  public TripManagerProvider(Provider<TripSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    return new ConsumerTripManagerImpl(sessionProvider.get());
  }

  private final Provider<TripSession> sessionProvider;
}
