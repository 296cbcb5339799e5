/*
 * Turns incoming deep links into back stacks. Each @DeepLink method returns a TaskStackBuilder
 * whose target activity comes from a Page resolved through the shared featureConfig, usually with
 * the host home activity placed beneath it. featureConfig is static and is set only through
 * setFeatureConfig, so injection must run before any link is dispatched. The handlers read it
 * without a null check. intentForHome is also the common path for links that only need to tag the
 * food home with a "destination" extra.
 */
package com.obvaria.food.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.food.navigation.Page;

import app.core.FeatureConfig;
import app.core.Inject;
import app.core.TaskStackHelper;

/**
 * Holds no instance state: every handler is static, and INSTANCE plus the private constructor only
 * give one non-null reference to the class.
 */
public final class GoFoodVietDeepLinkHandler {
    public static final GoFoodVietDeepLinkHandler INSTANCE = new GoFoodVietDeepLinkHandler();
    /**
     * Shared by every handler to pick the concrete activity class for a Page.
     */
    private static FeatureConfig featureConfig;

    private GoFoodVietDeepLinkHandler() {
    }

    /**
     * Static injection point; it replaces the config for all handlers at once.
     */
    @Inject
    public static void setFeatureConfig(FeatureConfig featureConfig) {
        GoFoodVietDeepLinkHandler.featureConfig = featureConfig;
    }

    /**
     * The voucher query value is not read here; this method builds the same food-home stack as any
     * other TaskStackHelper link.
     */
    @DeepLink("obrivia://gofood?{voucher_id}={voucher_id}")
    public static final TaskStackBuilder intentForVoucher(Context context) {
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.FOOD_HOME.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    /**
     * Both the bare link and the shuffle-card link land here. extras carries the link's parameters
     * and goes only onto the food home intent.
     */
    @DeepLink({"obrivia://gofood", "obrivia://gofood/shuffle/{cardTemplate}"})
    public static final TaskStackBuilder intentForHome(Context context, Bundle extras) {
        try {
            // The first intent added is the bottom of the back stack, so Back from food home
            // returns to the host home. The host class is looked up by name, which throws when it
            // is absent.
            return TaskStackBuilder.create(context)
                    .addNextIntent(new Intent(context, Class.forName(HomeActivityType.OBRIVIA.getClassName())))
                    .addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass(featureConfig)).putExtras(extras));
        } catch (ClassNotFoundException e) {
            // The host home activity is not bundled, so the food home is started alone.
            return TaskStackBuilder.create(context).addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass(featureConfig)).putExtras(extras));
        }
    }

    /**
     * All five merchant and SKU patterns open the same restaurant page. They differ only in the
     * URI parameters.
     */
    @DeepLink({"obrivia://gofood/merchant/{merchantId}", "obrivia://gofood/merchant/{merchantId}?source={source}", "obrivia://gofood/merchant/{merchantId}/sku/{skuId}", "obrivia://gofood/merchant/{merchantId}/sku/{skuId}/add", "obrivia://gofood/merchant/{merchantId}/sku/{skuId}/details"})
    public static final TaskStackBuilder intentForRestaurantHome(Context context) {
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.RESTAURANT_HOME.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    /**
     * Brand links reuse the restaurant list page rather than a brand-specific one.
     */
    @DeepLink({"obrivia://gofood/brand/{brand_id}"})
    public static final TaskStackBuilder intentForBrand(Context context) {
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.RESTAURANTS.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    /**
     * Restaurant, menu-item, dish and category listings all share one list page.
     */
    @DeepLink({"obrivia://gofood/restaurants?{shuffle_params}", "obrivia://gofood/restaurants/list?{shuffle_params}", "obrivia://gofood/menu_items?{shuffle_params}", "obrivia://gofood/recommended_dishes?{shuffle_params}", "obrivia://gofood/merchant/category/{category_code}", "obrivia://gofood/merchant/category/{category_code}/category_name_vi/{categoryVi}/category_name_en/{categoryEn}"})
    public static final TaskStackBuilder intentForRestaurants(Context context) {
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.RESTAURANTS.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    @DeepLink({"obrivia://gofood/cuisines"})
    public static final TaskStackBuilder intentForCuisineList(Context context) {
        // There is no separate cuisine page. For example, this link reaches food home with
        // "destination" = CUISINE_LIST.
        Bundle bundle = new Bundle();
        bundle.putSerializable("destination", DeepLinkFlag.CUISINE_LIST);
        return intentForHome(context, bundle);
    }

    @DeepLink({"obrivia://gofood/cart"})
    public static final TaskStackBuilder deepLinkToCart(Context context) {
        // The cart link opens the checkout page.
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.CHECKOUT.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    @DeepLink({"obrivia://gofood/recommended_restaurants"})
    public static final TaskStackBuilder recommendedRestaurants(Context context) {
        // Builds an explicit intent with a fixed action and a hard-coded deep_link_uri extra, so
        // the list page receives its recommendation type from that extra.
        Intent putExtra = new Intent(context, Page.RESTAURANTS.getActivityClass(featureConfig)).setAction("com.obvaria.app.deeplink.action.GOFOOD").putExtra("deep_link_uri", "obrivia://gofood/restaurant_recommendation?type=restaurant_recommendation");
        // setFlags replaces any earlier flags. SINGLE_TOP reuses an instance already on top
        // instead of stacking a second one.
        putExtra.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return TaskStackHelper.buildTaskStackForIntent(context, putExtra, HomeActivityType.OBRIVIA);
    }

    @DeepLink({"obrivia://gofood/search/{tab}?keyword={keyword}"})
    public static final TaskStackBuilder intentForSearch(Context context) {
        // Both the tab and the keyword reach search only through the link data.
        return TaskStackHelper.buildTaskStackForActivityType(context, Page.SEARCH.getActivityClass(featureConfig), HomeActivityType.OBRIVIA);
    }

    @DeepLink({"obrivia://gofood/rating"})
    public static final TaskStackBuilder deepLinkToRatingTray(Context context, Bundle extras) {
        Bundle bundle2 = new Bundle();
        // RATING is written before putAll. An incoming "destination" key in extras therefore
        // overwrites it: extras {destination: X} yields X.
        bundle2.putSerializable("destination", DeepLinkFlag.RATING);
        bundle2.putAll(extras);
        return intentForHome(context, bundle2);
    }
}
