/*
 * Abstract data binding for a PIN entry screen. It holds an OtpViewModel and an OtpSubmitAction as
 * bindable variables, along with the keyboard, layout and seven text views fixed at construction.
 * EnterPinBindingImpl unpacks the views into these fields and implements both setters, and each
 * setter marks the binding dirty and requests a rebind.
 */
package app.core;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class EnterPinBinding extends android.databinding.ViewDataBinding {
  @Bindable protected OtpViewModel viewModel;
  @Bindable protected OtpSubmitAction presenter;
  public final app.core.KeyboardView pinKeyboard;
  public final android.view.View enterPinLayout;
  public final android.widget.TextView phoneNumberView;
  private final android.widget.TextView errorView;
  public final android.widget.TextView firstLabelView;
  public final android.widget.TextView secondLabelView;
  public final android.widget.TextView thirdLabelView;
  public final android.widget.TextView fourthLabelView;
  private final android.widget.TextView hintView;

  protected EnterPinBinding(Object _bindingComponent, View _root, app.core.KeyboardView pinKeyboard, android.view.View enterPinLayout, android.widget.TextView phoneNumberView, android.widget.TextView errorView, android.widget.TextView firstLabelView, android.widget.TextView secondLabelView, android.widget.TextView thirdLabelView, android.widget.TextView fourthLabelView, android.widget.TextView hintView) {
      // The 1 reserves one observable slot, which the view model fills through
      // updateRegistration(0, …) in the subclass.
      super(_bindingComponent, _root, 1);
      this.pinKeyboard = pinKeyboard;
      this.enterPinLayout = enterPinLayout;
      this.phoneNumberView = phoneNumberView;
      this.errorView = errorView;
      this.firstLabelView = firstLabelView;
      this.secondLabelView = secondLabelView;
      this.thirdLabelView = thirdLabelView;
      this.fourthLabelView = fourthLabelView;
      this.hintView = hintView;
  }

  /**
   * Null is accepted: the view-model texts then bind as null and the visibilities fall back to
   * their defaults.
   */
  public abstract void setViewModel(@Nullable OtpViewModel ViewModel);
  public abstract void setPresenter(@Nullable OtpSubmitAction Presenter);


}
