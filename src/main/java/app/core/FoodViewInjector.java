/*
 * Declares one injection method each for the home activity, the home page and the ongoing-order
 * status view.
 */
package app.core;

import com.obvaria.food.ui.components.orders.OngoingOrderStatusView;
import com.obvaria.food.ui.home.FoodHomeActivity;
import com.obvaria.food.ui.home.HomePage;

public interface FoodViewInjector {
    void injectFoodHomeActivity(FoodHomeActivity foodHomeActivity);

    void injectHomePage(HomePage homePage);

    void injectOngoingOrderStatusView(OngoingOrderStatusView ongoingOrderStatusView);
}
