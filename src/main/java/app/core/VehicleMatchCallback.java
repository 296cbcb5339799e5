package app.core;

import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import unnamed.MarkerStyles.MarkerType;
import unnamed.PickupMapViewModel;

/**
 * Sorts each vehicle search result into the vehicle marker kinds by vehicle type; kinds with no
 * match get an empty list, and vehicles of an unknown type are dropped.
 */
public final class VehicleMatchCallback extends ResultCallback2<List<VehicleMatch>> {
  private final PickupMapViewModel viewModel;

  public VehicleMatchCallback(PickupMapViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(List<VehicleMatch> matches) {
    Map<MarkerType, List<TerminalLocation>> byKind = new EnumMap<>(MarkerType.class);
    for (MarkerType kind : MarkerStore.kindByVehicleId.values()) {
      byKind.put(kind, new ArrayList<TerminalLocation>());
    }
    if (matches != null) {
      for (VehicleMatch match : matches) {
        MarkerType kind = MarkerStore.kindByVehicleId.get(match.getVehicleType());
        if (kind != null && match.getLocation() != null) {
          byKind.get(kind).add(TerminalLocation.builder(match.getLocation().getLatLng()).build());
        }
      }
    }
    MarkerStore store = PickupMapViewModel.markerStoreOf(viewModel);
    for (Map.Entry<MarkerType, List<TerminalLocation>> entry : byKind.entrySet()) {
      store.setMarkers(entry.getKey(), entry.getValue());
    }
  }
}
