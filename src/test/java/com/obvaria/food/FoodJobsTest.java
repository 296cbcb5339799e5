package com.obvaria.food;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obrivia.app.R;
import com.obvaria.conversations.extensions.ExtensionMessage;
import com.obvaria.food.cart.CartRestaurant;
import com.obvaria.food.deps.GoFoodDepsProvider;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.network.response.Brand;
import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.network.response.Items;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.ui.checkout.CheckOutActivity;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageView;
import com.obvaria.food.ui.filter.FilterShimmerPage;
import com.obvaria.food.ui.filter.FilteringParams;
import com.obvaria.food.ui.filter.FilteringType;
import com.obvaria.food.ui.filter.FullFilterPage;
import com.obvaria.food.ui.home.FoodHomeActivity;
import com.obvaria.food.ui.home.HomePage;
import com.obvaria.food.ui.home.cuisine.CuisinePage;
import com.obvaria.food.ui.rating.RatingPage;
import com.obvaria.food.ui.reorder.ReorderActivity;
import com.obvaria.food.ui.reorder.ReorderShimmerPage;
import com.obvaria.food.ui.restaurantprofile.RestaurantParamsExtrasKt;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileActivity;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerPage;
import com.obvaria.food.ui.restaurants.RestaurantsActivity;
import com.obvaria.food.ui.search.SearchActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import app.core.BaseLifecycleCallbacks;
import app.core.BackAction;
import app.core.CartService;
import app.core.DeselectChoiceAction;
import app.core.FilterInteractor;
import app.core.FilterStore;
import app.core.FilterTrayPresenter;
import app.core.RestaurantStateManager;
import app.core.RestaurantStore;
import app.core.ScreenState;
import app.core.SelectChoiceAction;
import androidx.navigation.NavHost;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.obvaria.gopay.GoPayJobsTest.openSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Food links, signed in, from the app's deeplink entry: with gofood_enabled among the remote config
 * defaults, FoodDeepLinkInitializer registers GoFoodDeepLinkParser, and home resolves the links to
 * GoFoodDeepLinkHandler's screens. The cart link's checkout screen shows its empty cart.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** gojek://gofood shows the home page, the rating link the rating page with its tray; the shuffle and voucher links give the home page their card template and voucher code; the cuisine links show the cuisine page; the links opened in a row leave one set of LocationTracker callbacks. */
    @Test
    public void foodLinksShowTheHomePages() {
        Fragment page = homePage("gojek://gofood");
        assertTrue(page instanceof HomePage);
        assertTrue(page.getView().isShown());
        Fragment rating = homePage("gojek://gofood/rating?order_no=F-1&card_template=rating&hide_on_use=false&hide_on_use_for_seconds=0");
        assertTrue(rating instanceof RatingPage);
        assertTrue(rating.getActivity().findViewById(R.id.ratingBar).isShown());
        assertEquals("T-1", ((HomePage) homePage("gojek://gofood/shuffle/T-1")).presenter.getSearchState().cardTemplate);
        for (String link : new String[]{"gojek://gofood?voucher_id=V-1", "obrivia://gofood?voucher_id=V-1"}) {
            assertEquals(link, "V-1", ((HomePage) homePage(link)).presenter.getSearchState().voucherCode);
        }
        for (String link : new String[]{"gojek://gofood/cuisines", "get://gofood/cuisines"}) {
            assertTrue(link, homePage(link) instanceof CuisinePage);
        }
        // The links opened one after another leave LocationTracker one set of lifecycle callbacks.
        int tracker = 0;
        for (Object callbacks : ReflectionHelpers.<List<?>>getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            tracker += callbacks instanceof BaseLifecycleCallbacks ? 1 : 0;
        }
        assertEquals(1, tracker);
    }

    /** The up button on the cuisine page, opened over home, goes back to the home page. */
    @Test
    public void upFromTheCuisinePageGoesBackHome() {
        FoodHomeActivity home = (FoodHomeActivity) homePage("gojek://gofood/cuisines").getActivity();
        assertTrue(home.onSupportNavigateUp());
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.home_nav_host_fragment);
        host.getChildFragmentManager().executePendingTransactions();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomePage);
    }

    /** The page FoodHomeActivity shows for the link, which must reach it. */
    private static Fragment homePage(String link) {
        Intent food = openSignedIn(link);
        assertEquals(link, FoodHomeActivity.class.getName(), food.getComponent().getClassName());
        FoodHomeActivity home = Robolectric.buildActivity(FoodHomeActivity.class, food).setup().get();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void merchantLinkLoadsItsRestaurant() {
        Intent merchant = openSignedIn("gojek://gofood/merchant/M-1");
        assertEquals(RestaurantProfileActivity.class.getName(), merchant.getComponent().getClassName());
        RestaurantProfileActivity profile = Robolectric.buildActivity(RestaurantProfileActivity.class, merchant).setup().get();
        Fragment page = profile.getSupportFragmentManager().findFragmentById(R.id.nav_host_restaurant_profile)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof RestaurantProfileShimmerPage);
        assertTrue(page.getView().isShown());
        assertEquals("M-1", RestaurantParamsExtrasKt.getRestaurantParams(profile.getIntent()).uuid);
        for (String link : new String[]{"gojek://gofood/merchant/M-1/sku/S-1/add?location",
                "get://gofood/merchant/M-1/sku/S-1/details", "obrivia://gofood/merchant/M-1/sku/S-1/add"}) {
            Intent sku = openSignedIn(link);
            assertEquals(link, RestaurantProfileActivity.class.getName(), sku.getComponent().getClassName());
            assertEquals(link, "S-1", RestaurantParamsExtrasKt.getRestaurantParams(sku).dishId);
        }
    }

    /** The restaurant page, sent to the background while it loads, watches its restaurant's state again when it comes back. */
    @Test
    public void merchantPageLoadsAgainWhenItComesBack() {
        RxJavaHooks.setOnIOScheduler(io -> AndroidSchedulers.mainThread());
        try {
            Robolectric.buildActivity(RestaurantProfileActivity.class, openSignedIn("gojek://gofood/merchant/M-1"))
                    .setup().pause().stop().restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        Object food = ((GoFoodDepsProvider) RuntimeEnvironment.getApplication()).foodBaseComponent();
        assertEquals(1, ReflectionHelpers.<Provider<RestaurantStateManager>>getField(food, "restaurantManagerProvider").get().getRefCount().get());
    }

    /** A shuffle card in a chat, detached and attached again as the chat list scrolls, stays one card. */
    @Test
    public void reattachedShuffleMessageKeepsOneCard() {
        ViewGroup chat = homePage("gojek://gofood").getActivity().findViewById(android.R.id.content);
        ShuffleMessageView message = new ShuffleMessageView(chat.getContext(), new ExtensionMessage("", "", 1, "{card_id:C-1,card_type:2,"
                + "card_template:'',source:'',content:{title:Nasi,sub_title:'',description:'',sub_description:'',image_url:'',see_all_deep_link:'',actions:[]}}", "", 1L, ""));
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            chat.addView(message);
            shadowOf(Looper.getMainLooper()).idle();
            chat.removeView(message);
            chat.addView(message);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        assertEquals(1, message.getChildCount());
    }

    /**
     * gojek://gofood/restaurants/list shows the restaurant lists' filter shimmer; each list, category and brand link
     * reaches the restaurant lists, which ask for the list address paired with it.
     */
    @Test
    public void restaurantListLinksAskForTheirList() {
        Intent all = openSignedIn("gojek://gofood/restaurants/list");
        assertEquals(RestaurantsActivity.class.getName(), all.getComponent().getClassName());
        Fragment filters = Robolectric.buildActivity(RestaurantsActivity.class, all).setup().get().getSupportFragmentManager()
                .findFragmentById(R.id.filters_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(filters instanceof FilterShimmerPage);
        assertTrue(filters.getView().isShown());
        String[][] links = {{"gojek://gofood/restaurants?collection=C-1", "gofood/consumer/v3/restaurants?collection=C-1"},
                {"get://gofood/menu_items?collection=C-1", "gofood/consumer/v1/menu_items?collection=C-1"},
                {"obrivia://gofood/recommended_dishes?collection=C-1", "/gofood/consumer/v1/recommended/dishes?collection=C-1"},
                {"gojek://gofood/recommended_restaurants", "/gofood/consumer/v1/recommended/restaurants?"},
                {"gojek://gofood/merchant/category/K-1", "gofood/consumer/v3/restaurants?collection=K-1"},
                {"get://gofood/merchant/category/K-1/category_name_th/T/category_name_en/E", "gofood/consumer/v3/restaurants?collection=K-1"},
                {"gojek://gofood/brand/B-1", "gofood/consumer/v3/restaurants?brand_id=B-1"},
                {"obrivia://gofood/brand/B-1", "gofood/consumer/v3/restaurants?brand_id=B-1"}};
        for (String[] link : links) {
            Intent list = openSignedIn(link[0]);
            assertEquals(link[0], RestaurantsActivity.class.getName(), list.getComponent().getClassName());
            RestaurantsActivity restaurants = Robolectric.buildActivity(RestaurantsActivity.class, list).create().get();
            assertEquals(link[0], link[1], restaurants.getRestaurantsParams().url);
        }
    }

    @Test
    public void cartAndQuickOrderLinksShowCheckout() {
        for (String link : new String[]{"gojek://gofood/cart", "gojek://gofood/quick_order?quick_order_param=Q-1"}) {
            Intent cart = openSignedIn(link);
            assertEquals(link, CheckOutActivity.class.getName(), cart.getComponent().getClassName());
            CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, cart).setup().get();
            assertTrue(link, checkout.findViewById(R.id.orderItemsHeaderView).isShown());
        }
    }

    @Test
    public void searchLinkShowsSearchWithKeyword() {
        Intent link = openSignedIn("gojek://gofood/search/restaurant?keyword=nasi");
        assertEquals(SearchActivity.class.getName(), link.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, link).setup().get();
        EditText field = search.findViewById(R.id.searchBar).findViewById(R.id.editText);
        assertEquals("nasi", field.getText().toString());
        assertTrue(field.isShown());
    }

    @Test
    public void reorderLinkShowsReorderLoadingPage() {
        Intent link = openSignedIn("gojek://gofood/reorder");
        assertEquals(ReorderActivity.class.getName(), link.getComponent().getClassName());
        // recreated, the screen takes its nav host as NavSupport.NavHost and goes back to the loading page
        ReorderActivity reorder = Robolectric.buildActivity(ReorderActivity.class, link).setup().recreate().get();
        Fragment page = reorder.getSupportFragmentManager().findFragmentById(R.id.reorder_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof ReorderShimmerPage);
        assertTrue(page.getView().isShown());
    }

    /** A dish search that matches no dish on the menu gives an empty results list, which the search page shows as its empty layout. */
    @Test
    public void dishSearchWithNoMatchGivesEmptyResults() {
        openSignedIn("gojek://gofood");
        Object food = ((GoFoodDepsProvider) RuntimeEnvironment.getApplication()).foodBaseComponent();
        RestaurantStore store = ReflectionHelpers.<Provider<RestaurantStore>>getField(food, "restaurantConfigProvider").get();
        ScreenState.SearchState state = store.searchDishes("soto");
        assertTrue(state instanceof ScreenState.SearchState.SearchResultsState);
        assertTrue(((ScreenState.SearchState.SearchResultsState) state).items.isEmpty());
    }

    /** Reordering a past order whose item has no promotion (null in the order history) fills the cart with that item. */
    @Test
    public void reorderOfAnItemWithNoPromotionFillsTheCart() {
        openSignedIn("gojek://gofood/reorder");
        // The app's cart, as the food component hands it to the screens that take it.
        FoodSocialFavouritesFragment screen = new FoodSocialFavouritesFragment();
        ((GoFoodDepsProvider) RuntimeEnvironment.getApplication()).foodBaseComponent().injectFoodSocialFavouritesFragment(screen);
        CartService cart = screen.cartService;
        List<Items> items = Arrays.asList(new Gson().fromJson("[{\"id\":7,\"menu_item_id\":\"D-7\",\"menu_item_name\":\"Nasi goreng\",\"menu_item_description\":\"\","
                + "\"image\":\"\",\"price\":20000,\"quantity\":2,\"active\":true,\"in_stock\":true,\"promotion\":null}]", Items[].class));
        cart.updateCart(new CartService.PopulateCartTransform(cart, items, Discovery.MY_RESTO_ORDER_LIST,
                new CartRestaurant(1, "R-1", "", "Warung", "", "", new Brand(""))));
        assertEquals(1, cart.cart.items.size());
        assertEquals("D-7", cart.cart.items.get(0).dishId);
        assertEquals(2, cart.cart.items.get(0).quantity);
    }

    /** In the restaurant lists' filter tray, a choice selected after another one is deselected is the one applied on Back. */
    @Test
    public void trayAppliesAChoiceSelectedAfterADeselection() {
        RestaurantsActivity restaurants = Robolectric.buildActivity(RestaurantsActivity.class, openSignedIn("obrivia://gofood/brand/B-1")).setup().get();
        Fragment host = restaurants.getSupportFragmentManager().findFragmentById(R.id.filters_nav_host_fragment);
        Bundle params = new Bundle();
        params.putParcelable("filtering_params", new FilteringParams(FilteringType.RESTAURANTS_LIST, true, Collections.emptySet()));
        ((NavHost) host).getNavController().navigate(R.id.actionGoToFilterTray, params);
        host.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        FilterTrayPresenter tray = (FilterTrayPresenter) ((FullFilterPage) host.getChildFragmentManager().getPrimaryNavigationFragment()).presenter;
        FilterStore store = ReflectionHelpers.<FilterInteractor>getField(tray, "workflow").getStore(FilteringType.RESTAURANTS_LIST);
        store.setFilterResponse(new Gson().fromJson("{restaurant:{full_list:[{type_id:3,section_key:S,choices:[{choice_key:A},{choice_key:B}]}],"
                + "quick_filter:[]}}", FoodFilterResponse.class));
        store.selectChoices(Collections.singleton("A"));
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            tray.handleAction(new DeselectChoiceAction("A", "S"));
            tray.handleAction(new SelectChoiceAction("B", "S"));
            shadowOf(Looper.getMainLooper()).idle();
            tray.handleAction(BackAction.INSTANCE);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        host.getChildFragmentManager().executePendingTransactions();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FilterShimmerPage);
        assertEquals(Collections.singleton("B"), store.getState().getSelectedChoiceKeys());
    }
}
