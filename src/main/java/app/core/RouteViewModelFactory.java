package app.core;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;

import unnamed.PickupMapViewModel;

/** Creates the ride map view model around the route task it is given. */
public final class RouteViewModelFactory implements ViewModelProvider.Factory {
  private final Task task;

  public RouteViewModelFactory(Task task) {
    this.task = task;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T) new PickupMapViewModel(task);
  }
}
