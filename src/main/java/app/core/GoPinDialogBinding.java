package app.core;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base for a dialog binding around one PinMethodItem. The 1 passed up reserves its single
 * observable slot, and the four text views are fixed at construction.
 */
public abstract class GoPinDialogBinding extends android.databinding.ViewDataBinding {
  @Bindable protected PinMethodItem model;
  public final android.widget.TextView firstView;
  public final android.widget.TextView secondView;
  public final android.widget.TextView thirdView;
  public final android.widget.TextView fourthView;

  protected GoPinDialogBinding(Object _bindingComponent, View _root, android.widget.TextView firstView, android.widget.TextView secondView, android.widget.TextView thirdView, android.widget.TextView fourthView) {
      super(_bindingComponent, _root, 1);
      this.firstView = firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
  }

  public abstract void setModel(@Nullable PinMethodItem Model);


}
