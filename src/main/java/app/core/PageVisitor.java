/*
 * Visitor over the five restaurant-profile page types, with one callback for each page class.
 * Adding a page type means adding a method here, which every implementation must then supply, so
 * the compiler flags any visitor that misses a page.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.ManualOrderPage;
import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsPage;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfilePage;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerPage;
import com.obvaria.food.ui.restaurantprofile.SearchDishesPage;

public interface PageVisitor {
    void visitManualOrderPage(ManualOrderPage manualOrderPage);

    void visitRestaurantDetailsPage(RestaurantDetailsPage restaurantDetailsPage);

    void visitRestaurantProfilePage(RestaurantProfilePage restaurantProfilePage);

    void visitRestaurantProfileShimmerPage(RestaurantProfileShimmerPage restaurantProfileShimmerPage);

    void visitSearchDishesPage(SearchDishesPage searchDishesPage);
}
