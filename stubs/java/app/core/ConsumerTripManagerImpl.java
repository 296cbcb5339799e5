// Stand-in for the ridesharing consumer SDK's ConsumerTripManager implementation: only the members this app calls.
package app.core;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;
import com.google.android.libraries.ridesharing.consumer.model.TripSearchOptions;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the active trip and its registered callbacks for one trip session. */
public final class ConsumerTripManagerImpl implements ConsumerTripManager {
  private final TripSession session;
  private final CopyOnWriteArrayList<ConsumerTripCallback> callbacks = new CopyOnWriteArrayList<>();
  private String activeTrip;
  private TripSearchOptions activeTripOptions;

  public ConsumerTripManagerImpl(TripSession session) {
    this.session = session;
  }

  @Override
  public void setActiveTrip(String tripName) {
    activeTrip = tripName;
  }

  @Override
  public String getActiveTrip() {
    return activeTrip;
  }

  @Override
  public void registerActiveTripCallback(LifecycleOwner lifecycleOwner, boolean flag,
      final ConsumerTripCallback callback) {
    callbacks.addIfAbsent(callback);
    lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      public void onDestroy() {
        callbacks.remove(callback);
      }
    });
  }

  @Override
  public void registerActiveTripCallbackWithoutLifecycleOwner(ConsumerTripCallback callback) {
    callbacks.addIfAbsent(callback);
  }

  @Override
  public void unregisterActiveTripCallback(ConsumerTripCallback callback) {
    callbacks.remove(callback);
  }

  @Override
  public boolean isCallbackRegistered(ConsumerTripCallback callback) {
    return callbacks.contains(callback);
  }

  @Override
  public void setActiveTripOptions(TripSearchOptions tripSearchOptions) {
    activeTripOptions = tripSearchOptions;
  }
}
