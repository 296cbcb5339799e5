/*
 * Feeds trip preview results into PickupMapViewModel, but only while the selected pickup count is
 * 4. onResult publishes the whole result to the view model's trip preview data. onSuccess turns
 * each preview's route into styled polyline data in the route preview store.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;

import java.util.List;

import unnamed.ImmutableList;
import unnamed.PickupMapViewModel;
import unnamed.RouteStyles;

public final class TripPreviewObserver extends ResultCallback2 {
  private final PickupMapViewModel viewModel;

  public TripPreviewObserver(PickupMapViewModel pickupMapViewModel) {
    this.viewModel = pickupMapViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    // Any value that is not a TaskResult throws ClassCastException here.
    onResult((TaskResult) obj);
  }

  @Override
  public final void onResult(TaskResult taskResult) {
    if (viewModel.getSelectedPickupCount().getValue().intValue() == 4) {
      PickupMapViewModel.tripPreviewDataOf(viewModel).setValue(taskResult);
    }
    // Runs after the publish check, whether or not the count matched.
    super.onResult(taskResult);
  }

  @Override
  public final void onSuccess(Object obj) {
    List<TripPreviewData> list = (List) obj;
    if (!(list == null || list.isEmpty())) {
      if (viewModel.getSelectedPickupCount().getValue().intValue() == 4) {
        // The whole store is refreshed first; then each preview overwrites the LiveData of its own
        // route kind.
        PickupMapViewModel.routePreviewStoreOf(viewModel).refreshAll();
        for (TripPreviewData tripPreviewData : list) {
          RoutePreviewStore polylineStore = PickupMapViewModel.routePreviewStoreOf(viewModel);
          // The route kind is looked up by vehicle type. An unmapped type gives null, and the
          // NullPointerException below then stops the remaining previews.
          RouteStyles.RouteType routeType = RoutePreviewStore.kindByPreviewId.get(tripPreviewData.getVehicleType());
          List<LatLng> route = ((TripPreviewDataImpl) tripPreviewData).route;
          MutableLiveData<RouteStyles> mutableLiveData = polylineStore.liveDataByKind.get(routeType);
          PolylineKindBuilder newStyleBuilder = RouteStyles.newStyleBuilder();
          if (routeType != null) {
            newStyleBuilder.polylineKind = routeType;
            newStyleBuilder.polylineStyleOptions = polylineStore.styleByKind.get(routeType);
            newStyleBuilder.latLngs = ImmutableList.copyOf(route);
            mutableLiveData.setValue(newStyleBuilder.build());
          } else {
            throw new NullPointerException("Null polylineKind");
          }
        }
      }
    }
  }
}
