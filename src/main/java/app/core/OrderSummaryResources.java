package app.core;

import com.obvaria.launchpad.launcher.OrderStatus;

/**
 * This interface gives the resource ids of strings and drawables which are required to
 * show data of a particular service type in the order summary.
 */
public interface OrderSummaryResources {
  /**
   * Resource ids for showing one service type's order summary.
   */
  int getDropIconResId();

  int getDropTitleTextResId();

  int getIconResId();

  /**
   * May be null, unlike the other ids.
   */
  Integer getOrderDetailsTextResId();

  int getOrderStatusTextResId(OrderStatus orderStatus);

  int getPickUpIconResId();

  int getPickUpTitleTextResId();

  int getTripDetailsTextResId();
}
