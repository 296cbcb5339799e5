/*
 * Abstract data binding for a toolbar layout with a title. It holds a PinText model and the frame,
 * toolbar and title views given at construction, and PinToolbarBindingImpl supplies setModel.
 */
package app.core;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PinToolbarBinding extends android.databinding.ViewDataBinding {
  @Bindable protected PinText model;
  private final FrameLayout frameLayout;
  public final android.support.v7.widget.Toolbar toolbar;
  public final android.widget.TextView titleView;

  protected PinToolbarBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, android.support.v7.widget.Toolbar toolbar,  TextView titleView) {
      // Reserves one observable slot, which the subclass fills with the model.
      super(_bindingComponent, _root, 1);
      this.frameLayout = frameLayout;
      this.toolbar = toolbar;
      this.titleView = titleView;
  }

  public abstract void setModel(@Nullable PinText Model);


}
