/*
 * User actions for a restaurant screen: opening a restaurant with its id and discovery data,
 * refreshing, and dismissing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.Discovery;

import org.jetbrains.annotations.NotNull;

public abstract class RestaurantAction implements UserAction {

  public static final class OpenRestaurant extends RestaurantAction {
    final String restaurantId;
    final Discovery discovery;

    public OpenRestaurant(@NotNull String restaurantId, @NotNull Discovery discovery) {
      super((byte) 0);
      // Both arguments are required; a null throws during construction.
      Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
      Intrinsics.checkParameterIsNotNull(discovery, "discovery");
      this.restaurantId = restaurantId;
      this.discovery = discovery;
    }
  }

  public static final class Refresh extends RestaurantAction {
    /**
     * Stateless singleton, so handlers can match it by identity.
     */
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
      super((byte) 0);
    }
  }

  public static final class Dismiss extends RestaurantAction {
    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
      super((byte) 0);
    }
  }

  private RestaurantAction() {
  }

  /**
   * The byte parameter only selects this public overload, which delegates to the private
   * constructor.
   */
  public RestaurantAction(byte b) {
    this();
  }
}
