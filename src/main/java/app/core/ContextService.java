/*
 * Supplies the current location as LiveData that observers can subscribe to.
 */
package app.core;

import android.arch.lifecycle.LiveData;

import com.google.android.libraries.ridesharing.consumer.model.Location;

public interface ContextService {
    LiveData<Location> getLocation();
}
