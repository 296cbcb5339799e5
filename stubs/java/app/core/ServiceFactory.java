// Stand-in for the ridesharing consumer SDK's ServiceFactory: only the members this app calls.
package app.core;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.google.android.libraries.ridesharing.consumer.model.Location;

public final class ServiceFactory {
  public static ContextService create(Context context) {
    final MutableLiveData<Location> location = new MutableLiveData<>();
    return new ContextService() {
      @Override
      public LiveData<Location> getLocation() {
        return location;
      }
    };
  }
}
