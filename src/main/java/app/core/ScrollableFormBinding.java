/*
 * Abstract data binding for a scrolling form. It holds a PinKeyboard, a divider, a scroll view and
 * three text views, all fixed at construction, plus a bindable FormModel that a subclass assigns
 * through setModel.
 */
package app.core;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ScrollableFormBinding extends android.databinding.ViewDataBinding {
  @Bindable protected FormModel model;
  public final app.core.PinKeyboard pinKeyboard;
  public final android.view.View dividerView;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView titleView;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView actionView;

  protected ScrollableFormBinding(Object _bindingComponent, View _root, app.core.PinKeyboard pinKeyboard, android.view.View dividerView, android.widget.ScrollView scrollView, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView actionView) {
      // Reserves one observable slot, for the model that a subclass registers.
      super(_bindingComponent, _root, 1);
      this.pinKeyboard = pinKeyboard;
      this.dividerView = dividerView;
      this.scrollView = scrollView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionView = actionView;
  }

  public abstract void setModel(@Nullable FormModel Model);


}
