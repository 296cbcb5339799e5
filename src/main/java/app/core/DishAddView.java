package app.core;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.viewmodels.Restaurant;

/**
 * The favourite-dishes screen as its presenter drives it: loading and refresh state, the loaded
 * favourites, messages and errors, and the change-restaurant confirmation before adding a dish.
 */
public interface DishAddView {
    void setupViews();

    void onFavouritesLoaded(FavouritesResponse response);

    void showProgress();

    void hideProgress();

    void updateEmptyState();

    void showMessage(String msg);

    void showMessageWithTitle(String title, String msg);

    void showNetworkError(NetworkError error);

    void showChangeRestaurantDialog(Restaurant selectedRestaurant, Restaurant.MenuItem selectedItem, int selectedPosition,
            boolean isLike, String previousRestaurant);

    void showMessageRes(int title, int msg);

    void hideRefreshing();

    void clearRestaurants();

    int getRestaurantCount();

    int getMenuItemCount();

    void openMostLovedRestaurants();

    void reloadRestaurants();
}
