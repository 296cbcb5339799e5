package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base binding for the ride summary layout. It holds its views and a bindable RestaurantInfoViewModel,
 * which subclasses bind through setViewModel.
 */
public abstract class RideSummaryBinding extends ViewDataBinding {

  public final RelativeLayout container;

  private RelativeLayout innerContainer;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * The Bindable item representing the view related data
   */
  @Bindable
  protected RestaurantInfoViewModel viewModel;

  public final TextView subtitleText;

  public final TextView actionText;

  protected RideSummaryBinding(Object _bindingComponent, View _root, RelativeLayout container, RelativeLayout innerContainer, TextView titleText, TextView valueText, TextView subtitleText, TextView actionText) {
    // The last argument is ViewDataBinding's count of observable local fields. One matches the
    // single view model.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.innerContainer = innerContainer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Set a ViewModel for this binding
   * @param viewModel The ViewModel holding all the data that will be used in the View.
   */
  public abstract void setViewModel(RestaurantInfoViewModel viewModel);

}
