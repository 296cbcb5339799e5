/*
 * Lifecycle observer that forwards each new ridesharing Location to a unnamed.PickupMapViewModel.
 * It stores the value as the last location and refreshes the vehicle search when the
 * vehicle-density map is visible.
 */
package app.core;

import android.arch.lifecycle.Observer;

import com.google.android.libraries.ridesharing.consumer.model.Location;

public final class LocationChangeObserver implements Observer {
    private unnamed.PickupMapViewModel controller;

    public static abstract class EmptyFilteredSearchPresenter {
        public abstract void start();
    }

    public LocationChangeObserver() {
    }

    public LocationChangeObserver(unnamed.PickupMapViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object object) {
        // Needs the controller passed to the one-argument constructor; the cast expects a
        // ridesharing Location.
        unnamed.PickupMapViewModel viewModel = this.controller;
        Location location = (Location) object;
        viewModel.lastLocation.setValue(location);
        if (viewModel.vehicleDensityMapVisible) {
            viewModel.refreshVehicleSearch();
        }
    }
}
