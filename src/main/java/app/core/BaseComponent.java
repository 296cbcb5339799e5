/*
 * Declares the entry points that hand dependencies to the food screens and views. Methods that
 * take a module return an object for one screen, built around that module. The void methods take
 * an object that already exists, such as an activity, fragment or custom view, and fill in its
 * dependencies. No method here depends on another having been called first.
 */
package app.core;

import com.obvaria.food.social.FoodSocialActivity;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.social.feed.FoodSocialFeedFragment;
import com.obvaria.food.social.friendlist.FoodFollowingActivity;
import com.obvaria.food.social.likes.FoodLikesActivity;
import com.obvaria.food.ui.checkout.CheckOutModule;
import com.obvaria.food.ui.components.dish.crosssell.CrossSellCardView;
import com.obvaria.food.ui.components.subscription.SubscriptionBar;
import com.obvaria.food.ui.components.voucher.VoucherBar;
import com.obvaria.food.ui.conversations.RestaurantSharingModule;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageModule;
import com.obvaria.food.ui.filter.FiltersModule;
import com.obvaria.food.ui.history.OrderSummaryModule;
import com.obvaria.food.ui.home.FoodHomeModule;
import com.obvaria.food.ui.home.cuisine.CuisineModule;
import com.obvaria.food.ui.postbooking.PostBookingModule;
import com.obvaria.food.ui.rating.RatingModule;
import com.obvaria.food.ui.reorder.ReorderModule;
import com.obvaria.food.ui.restaurant.RestaurantHomeModule;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;
import com.obvaria.food.ui.restaurants.RestaurantsModule;
import com.obvaria.food.ui.search.SearchModule;
import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchModule;
import com.obvaria.food.ui.shuffle.ShufflePageModule;
import com.obvaria.food.ui.subscriptions.SubscriptionsModule;

public interface BaseComponent {
    /**
     * The return type's name differs from the method's name, so callers must look this entry up by
     * the method name, not by the type.
     */
    DeliveryLocationCallback checkOutComponent(CheckOutModule checkOutModule);

    CuisinePageConsumer cuisineComponent(CuisineModule cuisineModule);

    FilterPageCallback filtersComponent(FiltersModule filtersModule);

    OrderSummaryCallback orderSummaryComponent(OrderSummaryModule orderSummaryModule);

    RatingPageListener ratingComponent(RatingModule ratingModule);

    ShuffleMessageBinder shuffleMessageComponent(ShuffleMessageModule shuffleMessageModule);

    RestaurantMessageBinder restaurantSharingComponent(RestaurantSharingModule restaurantSharingModule);

    SubscriptionsComponent subscriptionsComponent(SubscriptionsModule subscriptionsModule);

    RestaurantsActivityInjector restaurantsComponent(RestaurantsModule restaurantsModule);

    FoodViewInjector foodHomeComponent(FoodHomeModule foodHomeModule);

    /**
     * Activities and fragments are created by the Android framework, not by the caller, so they
     * can't receive dependencies through their constructors; the caller passes the existing
     * instance here instead.
     */
    void injectFoodSocialActivity(FoodSocialActivity foodSocialActivity);

    void injectFoodSocialFavouritesFragment(FoodSocialFavouritesFragment foodSocialFavouritesFragment);

    void injectFoodSocialFeedFragment(FoodSocialFeedFragment foodSocialFeedFragment);

    void injectFoodLikesActivity(FoodLikesActivity foodLikesActivity);

    void injectFoodFollowingActivity(FoodFollowingActivity foodFollowingActivity);

    SearchActivityInjector searchComponent(SearchModule searchModule);

    EmptyFilteredSearchInjector emptyFilteredSearchComponent(EmptyFilteredSearchModule emptyFilteredSearchModule);

    /**
     * Custom views inflated from layouts are in the same position as activities, so they get their
     * dependencies through these void methods too.
     */
    void injectSubscriptionBar(SubscriptionBar subscriptionBar);

    void injectCrossSellCardView(CrossSellCardView crossSellCardView);

    void injectVoucherBar(VoucherBar voucherBar);

    /**
     * Unlike most entries, the returned type shares its name with the method.
     */
    ShufflePageComponent shufflePageComponent(ShufflePageModule shufflePageModule);

    ReorderInjector reorderComponent(ReorderModule reorderModule);

    RestaurantHomeComponent restaurantHomeComponent(RestaurantHomeModule restaurantHomeModule);

    /**
     * The returned type is named PageVisitor, not after the restaurant profile, so a search by the
     * return type's name won't find this entry.
     */
    PageVisitor restaurantProfileComponent(RestaurantProfileModule restaurantProfileModule);

    PostBookingComponent postBookingComponent(PostBookingModule postBookingModule);
}
