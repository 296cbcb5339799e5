package com.obvaria.food.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.food.navigation.Page;

import app.core.FeatureConfig;
import app.core.TaskStackHelper;

public final class GoFoodThaiDeepLinkHandler {
    /**
     * All members are static; the private constructor prevents instances.
     */
    private GoFoodThaiDeepLinkHandler() {
    }

    @DeepLink({"get://gofood", "get://gofood/shuffle/{cardTemplate}"})
    public static final TaskStackBuilder intentForHome(Context context, Bundle bundle) {
        TaskStackBuilder taskStackBuilder;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        try {
            // The bottom entry is the host home activity named by HomeActivityType.GET; if that
            // class cannot be loaded, the catch builds a stack holding only the food home.
            taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(new Intent(context, Class.forName(HomeActivityType.GET.getClassName()))).addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass((FeatureConfig) null)).putExtras(bundle));
            Intrinsics.checkNotNullExpressionValue(taskStackBuilder, "TaskStackBuilder\n       \u2026                       })");
        } catch (ClassNotFoundException e) {
            // Without the host home activity, the food home is the only entry in the stack
            taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass((FeatureConfig) null)).putExtras(bundle));
            Intrinsics.checkNotNullExpressionValue(taskStackBuilder, "TaskStackBuilder\n       \u2026                       })");
        }
        return taskStackBuilder;
    }

    @DeepLink({"get://gofood?{voucher_id}={voucher_id}"})
    public static final TaskStackBuilder intentForVoucher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // HomeActivityType.GET is passed along with the target class, unlike the other handler's
        // buildTaskStackForActivity calls.
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.FOOD_HOME.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/merchant/{merchantId}", "get://gofood/merchant/{merchantId}?source={source}", "get://gofood/merchant/{merchantId}/sku/{skuId}", "get://gofood/merchant/{merchantId}/sku/{skuId}/add", "get://gofood/merchant/{merchantId}/sku/{skuId}/details"})
    public static final TaskStackBuilder intentForRestaurantHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.RESTAURANT_HOME.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/brand/{brand_id}"})
    public static final TaskStackBuilder intentForBrand(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.RESTAURANTS.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/restaurants?{shuffle_params}", "get://gofood/restaurants/list?{shuffle_params}", "get://gofood/menu_items?{shuffle_params}", "get://gofood/recommended_dishes?{shuffle_params}", "get://gofood/merchant/category/{category_code}", "get://gofood/merchant/category/{category_code}/category_name_th/{categoryTh}/category_name_en/{categoryEn}"})
    public static final TaskStackBuilder intentForRestaurants(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.RESTAURANTS.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/cuisines"})
    public static final TaskStackBuilder intentForCuisineList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putSerializable("destination", DeepLinkFlag.CUISINE_LIST);
        // Sends the cuisine list destination through the same home stack as a plain home link.
        return intentForHome(context, bundle);
    }

    @DeepLink({"get://gofood/cart"})
    public static final TaskStackBuilder deepLinkToCart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.CHECKOUT.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/recommended_restaurants"})
    public static final TaskStackBuilder recommendedRestaurants(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Gets the class through GoFoodDeepLinkHandler's resolver rather than null, and passes a
        // fixed recommendation URI whose type query is already filled in.
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.RESTAURANTS.getActivityClass(GoFoodDeepLinkHandler.instance.getActivityResolver())).setAction("com.obvaria.app.deeplink.action.GOFOOD").putExtra("deep_link_uri", "get://gofood/restaurant_recommendation?type=restaurant_recommendation").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"get://gofood/search/{tab}?keyword={keyword}"})
    public static final TaskStackBuilder intentForSearch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivityType(context, Page.SEARCH.getActivityClass((FeatureConfig) null), HomeActivityType.GET);
    }

    @DeepLink({"get://gofood/rating"})
    public static final TaskStackBuilder deepLinkToRatingTray(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Bundle bundle2 = new Bundle();
        // Put before putAll, so a "destination" key in the incoming extras overrides RATING.
        bundle2.putSerializable("destination", DeepLinkFlag.RATING);
        bundle2.putAll(bundle);
        return intentForHome(context, bundle2);
    }
}
