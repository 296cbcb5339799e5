package com.obvaria.food;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obrivia.app.R;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.food.ui.checkout.CheckOutActivity;
import com.obvaria.food.ui.filter.FilterShimmerPage;
import com.obvaria.food.ui.home.FoodHomeActivity;
import com.obvaria.food.ui.home.HomePage;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileActivity;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfilePage;
import com.obvaria.food.ui.restaurants.RestaurantsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obvaria.gopay.GoPayJobsTest.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Food links, signed in, from the app's deeplink entry: with gofood_enabled among the remote config
 * defaults, FoodDeepLinkInitializer registers GoFoodDeepLinkParser, and home resolves the links to
 * GoFoodDeepLinkHandler's screens. The cart link's checkout screen shows its empty cart.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void foodLinkShowsFoodHomePage() {
        Intent food = openSignedIn("gojek://gofood");
        assertEquals(FoodHomeActivity.class.getName(), food.getComponent().getClassName());
        FoodHomeActivity home = Robolectric.buildActivity(FoodHomeActivity.class, food).setup().get();
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.home_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof HomePage);
        assertTrue(page.getView().isShown());
    }

    @Test
    public void merchantLinkShowsRestaurantProfilePage() {
        Intent merchant = openSignedIn("gojek://gofood/merchant/M-1");
        assertEquals(RestaurantProfileActivity.class.getName(), merchant.getComponent().getClassName());
        RestaurantProfileActivity profile = Robolectric.buildActivity(RestaurantProfileActivity.class, merchant).setup().get();
        Fragment page = profile.getSupportFragmentManager().findFragmentById(R.id.nav_host_restaurant_profile)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof RestaurantProfilePage);
        assertTrue(page.getView().isShown());
    }

    @Test
    public void restaurantListLinkShowsFilterShimmer() {
        Intent list = openSignedIn("gojek://gofood/restaurants/list");
        assertEquals(RestaurantsActivity.class.getName(), list.getComponent().getClassName());
        RestaurantsActivity restaurants = Robolectric.buildActivity(RestaurantsActivity.class, list).setup().get();
        Fragment page = restaurants.getSupportFragmentManager().findFragmentById(R.id.filters_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof FilterShimmerPage);
        assertTrue(page.getView().isShown());
    }

    @Test
    public void cartLinkShowsCheckout() {
        Intent cart = openSignedIn("gojek://gofood/cart");
        assertEquals(CheckOutActivity.class.getName(), cart.getComponent().getClassName());
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, cart).setup().get();
        assertTrue(checkout.findViewById(R.id.orderItemsHeaderView).isShown());
    }
}
