/*
 * Declares the views and the two observable view models shared by game playground bindings, and
 * leaves the variable setters to subclasses. The constructor only stores the view references it is
 * handed; LayoutGamePlaygroundBinding maps them from the inflated layout and passes them in. The
 * two red circle images are kept in private fields with no accessor, so callers can reach only the
 * public views.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class GameBaseBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final ImageView outerRingImage;
  public final FrameLayout backCircleLayout;
  public final FrameLayout frontCircleLayout;
  public final RelativeLayout gameLayout;
  public final RelativeLayout mainCircleLayout;
  public final RelativeLayout playGroundLayout;
  public final ScrollInterceptLayout rootLayout;
  public final TextView statusText;
  public final TextView subtitleText;
  /**
   * Marked bindable so that subclass setters can announce changes to these fields through
   * notifyPropertyChanged.
   */
  @Bindable
  protected TransactionViewModel itemState;
  @Bindable
  protected GameViewModel gameState;

  protected GameBaseBinding(Object _bindingComponent, View _root,
      ImageView iconImage, ImageView outerRingImage, ImageView redCircleImage,
      ImageView redCircleTwoImage, FrameLayout backCircleLayout, FrameLayout frontCircleLayout,
      RelativeLayout gameLayout, RelativeLayout mainCircleLayout, RelativeLayout playGroundLayout,
      ScrollInterceptLayout rootLayout, TextView statusText, TextView subtitleText) {
    // The 2 tells ViewDataBinding to reserve two observed-object slots, one for each view model.
    super(_bindingComponent, _root, 2);
    this.iconImage = iconImage;
    this.outerRingImage = outerRingImage;
    this.redCircleImage = redCircleImage;
    this.redCircleTwoImage = redCircleTwoImage;
    this.backCircleLayout = backCircleLayout;
    this.frontCircleLayout = frontCircleLayout;
    this.gameLayout = gameLayout;
    this.mainCircleLayout = mainCircleLayout;
    this.playGroundLayout = playGroundLayout;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  private ImageView redCircleImage;

  private ImageView redCircleTwoImage;

  public abstract void setGameState(GameViewModel gameState);

  public abstract void setItemState(TransactionViewModel itemState);
}
