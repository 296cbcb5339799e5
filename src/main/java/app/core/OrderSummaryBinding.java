/*
 * Data binding base for the order summary layout. It holds that layout's views, including the
 * included header and footer bindings, and two bindable models. A concrete subclass implements the
 * setters to push the model values into these views.
 */
package app.core;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  @Bindable
  protected GameViewModel headerModel;
  @Bindable
  protected TransactionViewModel orderModel;
  public final AsphaltButton actionButton;
  public final TextView actionText;
  /**
   * Private, unlike most of the views here, so only this class reaches the app bar, primary image
   * and overlay references.
   */
  private AppBarLayout appBarLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final LinearLayout containerLayout;
  public final GameBaseBinding footerBinding;
  public final IntroBaseBinding headerBinding;
  public final TextView hintText;
  private ImageView primaryImage;
  private RelativeLayout overlayLayout;
  public final RelativeLayout rootLayout;
  public final ImageView secondaryImage;
  public final TextView subtitleText;
  public final TextView titleText;
  public final Toolbar toolbar;


  public abstract void setHeaderModel(GameViewModel headerModel);

  public abstract void setOrderModel(TransactionViewModel orderModel);

  protected OrderSummaryBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, AsphaltButton actionButton, ImageView primaryImage, ImageView secondaryImage, CoordinatorLayout coordinatorLayout, LinearLayout containerLayout, IntroBaseBinding headerBinding, GameBaseBinding footerBinding, RelativeLayout rootLayout, RelativeLayout overlayLayout, TextView titleText, TextView subtitleText, Toolbar toolbar, TextView actionText, TextView hintText) {
    // The third argument is passed as ViewDataBinding's local field count.
    super(bindingComponent, root, 4);
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.coordinatorLayout = coordinatorLayout;
    this.containerLayout = containerLayout;
    this.headerBinding = headerBinding;
    // Marks the included header binding as contained in this one, so its pending bindings run
    // along with the outer binding's; the footer is handled the same way below.
    setContainedBinding(this.headerBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.actionText = actionText;
    this.hintText = hintText;
  }
}
