/*
 * Declares the offline status model and the six views of the status layout. The constructor stores
 * the views and reserves one observed-object slot for the model.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StatusBaseBinding extends ViewDataBinding {
  /**
   * Subclasses assign this field and call notifyPropertyChanged themselves; this class only holds
   * it.
   */
  @Bindable
  protected OfflineState offlineState;
  public final ImageView offlineIcon;
  public final ImageView homeIcon;
  public final LinearLayout buttonsLayout;
  public final TextView offlineTitle;
  public final TextView offlineMessage;
  public final TextView retryText;

  protected StatusBaseBinding(Object _bindingComponent, View _root,
      ImageView offlineIcon, ImageView homeIcon, LinearLayout buttonsLayout, TextView offlineTitle,
      TextView offlineMessage, TextView retryText) {
    super(_bindingComponent, _root, 1);
    this.offlineIcon = offlineIcon;
    this.homeIcon = homeIcon;
    this.buttonsLayout = buttonsLayout;
    this.offlineTitle = offlineTitle;
    this.offlineMessage = offlineMessage;
    this.retryText = retryText;
  }
}
