/*
 * Looks up a stored order by number through ReorderController and, when one is found, builds a
 * CartRestaurant from its merchant and hands the order's items to the cart service as a
 * PopulateCartTransform tagged with Discovery.MY_RESTO_ORDER_LIST.
 */
package app.core;

import kotlin.Unit;

import com.obvaria.food.cart.CartRestaurant;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.network.response.Brand;
import com.obvaria.food.network.response.Merchant;
import com.obvaria.food.network.response.ReorderCardResponse;

import java.util.List;
import java.util.concurrent.Callable;

final class PopulateCartTask<V> implements Callable<Object> {
    private ReorderController controller;
    private String orderNumber;

    @Override
    public final Object call() {
        ReorderCardResponse order = this.controller.findOrder(orderNumber);
        Unit unit = null;
        if (order != null) {
            CartService cartManager = this.controller.cartService;
            List items = order.items;
            Merchant merchant = order.merchant;
            // A null promotion badge becomes an empty string and a null brand becomes a Brand
            // built from an empty string, so CartRestaurant gets non-null values for both.
            CartRestaurant restaurant = new CartRestaurant(merchant.id,
                merchant.restaurantId, merchant.location, merchant.name, merchant.address, merchant.promotionBadge != null? merchant.promotionBadge : "", merchant.brand != null? merchant.brand : new Brand(""));
            cartManager.updateCart(new CartService.PopulateCartTransform(cartManager, items, Discovery.MY_RESTO_ORDER_LIST, restaurant));
            unit = Unit.INSTANCE;
        }
        // Returns Unit.INSTANCE after the cart update and null when no order matched; a
        // Completable built with fromCallable completes either way because it ignores the returned
        // value.
        return unit;
    }

    PopulateCartTask(ReorderController controller, String orderNumber) {
        this.controller = controller;
        this.orderNumber = orderNumber;
    }
}
