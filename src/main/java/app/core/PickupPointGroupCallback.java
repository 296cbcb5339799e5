package app.core;

import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;

import unnamed.PickupMapViewModel;

/**
 * Passes each pickup point search result of the view model's selector on to the view model's
 * pickup point group, which the map fragment observes.
 */
public final class PickupPointGroupCallback extends ResultCallback2<PickupPointGroup> {
  private final PickupMapViewModel viewModel;

  public PickupPointGroupCallback(PickupMapViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onResult(TaskResult<PickupPointGroup> taskResult) {
    PickupMapViewModel.pickupPointGroupOf(viewModel).setValue(taskResult);
    super.onResult(taskResult);
  }
}
