package app.core;

import android.arch.lifecycle.MediatorLiveData;

// Only forwards its sources; reading the value is not supported.
public final class NoValueLiveData<T> extends MediatorLiveData<T> {
  @Override
  public final T getValue() {
    throw new UnsupportedOperationException("getValue() should never be called on this object");
  }
}
