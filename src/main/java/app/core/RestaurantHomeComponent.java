package app.core;

import com.obvaria.food.ui.components.CallButton;
import com.obvaria.food.ui.components.MiniCartView;
import com.obvaria.food.ui.components.dish.DishView;
import com.obvaria.food.ui.components.dish.InputDishView;
import com.obvaria.food.ui.components.dish.enlarge.DishDetailView;
import com.obvaria.food.ui.components.dish.list.DishListView;
import com.obvaria.food.ui.restaurant.RestaurantDetailsView;
import com.obvaria.food.ui.restaurant.RestaurantHomeView;
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderView;

/**
 * Restaurant-home subcomponent: fills the injected fields of the restaurant screen's views.
 */
public interface RestaurantHomeComponent {
    void inject(MiniCartView view);

    void inject(CallButton button);

    void inject(RestaurantDetailsView view);

    void inject(ManualOrderView view);

    void inject(DishListView view);

    void inject(RestaurantHomeView view);

    void inject(DishView view);

    void inject(InputDishView view);

    void inject(DishDetailView view);
}
