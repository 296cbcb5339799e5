/*
 * Declares the views and two bindable view models for item layouts, and reserves two
 * observed-object slots in ViewDataBinding. Subclasses supply the setters that register each model
 * and schedule rebinds.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  @Bindable
  protected GameViewModel gameState;
  @Bindable
  protected TransactionViewModel itemState;

  protected ItemBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout contentLayout, RelativeLayout rootLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, 2);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Unlike the other views, this one is protected and not final, so subclasses can read or replace
   * it.
   */
  protected RelativeLayout contentLayout;

  public abstract void setItemState(TransactionViewModel itemState);

  public abstract void setGameState(GameViewModel gameState);
}
