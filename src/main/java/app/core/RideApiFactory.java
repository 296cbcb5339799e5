/*
 * Dagger factory whose get builds a new RideAPI.CardSelectionTracker from the provided EventBus on
 * each call; instances come only from create.
 */
package app.core;

import com.obvaria.app.ride.api.RideAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RideApiFactory implements Factory {

  private static boolean assertionsDisabled;

  private final Provider<EventBus> eventBusProvider;

  @Override
  public final Object get() {
    return new RideAPI.CardSelectionTracker(eventBusProvider.get());
  }

  static {
    boolean disabled;
    if(!RideApiFactory.class.desiredAssertionStatus()) {
      disabled = true;
    } else {
      disabled = false;
    }

    assertionsDisabled = disabled;
  }

  private RideApiFactory(Provider<EventBus> eventBusProvider) {
    // The null check runs only when assertions are enabled for this class; otherwise a null
    // provider is stored and fails on the first get.
    if(!assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    } else {
      this.eventBusProvider = eventBusProvider;
    }
  }

  public static Factory<RideAPI.CardSelectionTracker> create(Provider<EventBus> eventBusProvider) {
    return (Factory)(new RideApiFactory(eventBusProvider));
  }
}
