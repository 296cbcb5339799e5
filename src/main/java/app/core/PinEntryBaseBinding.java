package app.core;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Data binding base for the PIN entry layout (fragment_go_pay_pin); PinEntryBinding fills it in.
 */
public abstract class PinEntryBaseBinding extends android.databinding.ViewDataBinding {
  @Bindable protected PinSetViewModel viewModel;
  public final KeyboardView keyboardView;
  public final android.view.View pinLayout;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView forgotText;
  public final android.widget.TextView errorText;
  public final android.widget.TextView titleText;

  protected PinEntryBaseBinding(Object _bindingComponent, View _root, KeyboardView keyboardView, android.view.View pinLayout, android.widget.ScrollView scrollView, android.widget.TextView forgotText, android.widget.TextView errorText, android.widget.TextView titleText) {
      super(_bindingComponent, _root, 1);
      this.keyboardView = keyboardView;
      this.pinLayout = pinLayout;
      this.scrollView = scrollView;
      this.forgotText = forgotText;
      this.errorText = errorText;
      this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PinSetViewModel viewModel);
}
