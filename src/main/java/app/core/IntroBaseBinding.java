/*
 * Declares the title and subtitle views and the single bindable item model for intro layouts, and
 * reserves one observed-object slot in ViewDataBinding for that model.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IntroBaseBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  @Bindable
  protected TransactionViewModel itemState;

  protected IntroBaseBinding(Object _bindingComponent, View _root,
      ImageView imageView, FrameLayout containerLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The image and container views are held privately and are not exposed to callers.
   */
  private ImageView imageView;

  private FrameLayout containerLayout;

  public abstract void setItemState(TransactionViewModel itemState);
}
