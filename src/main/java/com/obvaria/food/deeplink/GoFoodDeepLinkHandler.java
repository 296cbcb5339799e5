package com.obvaria.food.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.navigation.Page;

import app.core.FeatureConfig;
import app.core.Inject;
import app.core.TaskStackHelper;

public final class GoFoodDeepLinkHandler {
    /**
     * Shared by every route here and read by GoFoodThaiDeepLinkHandler.recommendedRestaurants; set
     * only through the injected setter.
     */
    private static FeatureConfig activityResolver;
    public static final GoFoodDeepLinkHandler instance = new GoFoodDeepLinkHandler();

    private GoFoodDeepLinkHandler() {
    }

    @DeepLink({"gojek://gofood", "gojek://gofood/shuffle/{cardTemplate}"})
    public static final TaskStackBuilder intentForHome(Context context, Bundle bundle) {
        TaskStackBuilder taskStackBuilder;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        try {
            // Builds a two-entry back stack: the host home activity, found by class name at
            // runtime, sits below the food home, which receives all incoming extras, so Back from
            // food home returns to the host home.
            taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(new Intent(context, Class.forName(HomeActivityType.GOJEK.getClassName()))).addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass(activityResolver)).putExtras(bundle));
            Intrinsics.checkNotNullExpressionValue(taskStackBuilder, "TaskStackBuilder\n\t\t\t.cre\u2026\tputExtras(extras)\n\t\t\t\t})");
        } catch (ClassNotFoundException e) {
            // Without the host home activity, the food home is the only entry in the stack
            taskStackBuilder = TaskStackBuilder.create(context).addNextIntent(new Intent(context, Page.FOOD_HOME.getActivityClass(activityResolver)).putExtras(bundle));
            Intrinsics.checkNotNullExpressionValue(taskStackBuilder, "TaskStackBuilder\n\t\t\t.cre\u2026\tputExtras(extras)\n\t\t\t\t})");
        }
        return taskStackBuilder;
    }

    public static FeatureConfig getActivityResolver() {
        return activityResolver;
    }

    @Inject
    public static void setActivityResolver(FeatureConfig featureConfig) {
        activityResolver = featureConfig;
    }

    @DeepLink({"gojek://gofood?{voucher_id}={voucher_id}"})
    public static final TaskStackBuilder intentForVoucher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The voucher_id query value is not read here; only the target screen is chosen.
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.FOOD_HOME.getActivityClass(activityResolver));
    }

    @DeepLink({"gojek://gofood/merchant/{merchantId}", "gojek://gofood/merchant/{merchantId}?location", "gojek://gofood/merchant/{merchantId}?source={source}", "gojek://gofood/merchant/{merchantId}/sku/{skuId}?location", "gojek://gofood/merchant/{merchantId}/sku/{skuId}/add?location", "gojek://gofood/merchant/{merchantId}/sku/{skuId}/details?location"})
    public static final TaskStackBuilder intentForRestaurantHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.RESTAURANT_HOME.getActivityClass(activityResolver));
    }

    @DeepLink({"gojek://gofood/brand/{brand_id}"})
    public static final TaskStackBuilder intentForBrand(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.RESTAURANTS.getActivityClass(activityResolver));
    }

    @DeepLink({"gojek://gofood/restaurants?{shuffle_params}", "gojek://gofood/restaurants/list?{shuffle_params}", "gojek://gofood/menu_items?{shuffle_params}", "gojek://gofood/recommended_dishes?{shuffle_params}", "gojek://gofood/merchant/category/{category_code}", "gojek://gofood/merchant/category/{category_code}/category_name_id/{categoryId}/category_name_en/{categoryEn}"})
    public static final TaskStackBuilder intentForRestaurants(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.RESTAURANTS.getActivityClass(activityResolver));
    }

    @DeepLink({"gojek://gofood/cuisines"})
    public static final TaskStackBuilder intentForCuisineList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        // intentForHome copies this bundle onto the food home intent, which is how the cuisine
        // list destination reaches that screen.
        bundle.putSerializable("destination", DeepLinkFlag.CUISINE_LIST);
        return intentForHome(context, bundle);
    }

    @DeepLink({"gojek://gofood/reorder"})
    public static final TaskStackBuilder registerGoFoodReOrderDeepLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // SINGLE_TOP reuses an existing instance at the top of the task instead of stacking a new
        // one; the source extra marks the visit as coming from a deep link.
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.REORDER.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").putExtra("source", SourceOfDiscovery.DEEP_LINK.getValue()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/feed"})
    public static final TaskStackBuilder registerGoFoodFeedDeepLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Feed, following and invite open the same activity and differ only by this category;
        // my_favorites adds no category at all.
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.USER_SOCIAL.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").addCategory("com.obvaria.app.deeplink.food.FEED").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/following"})
    public static final TaskStackBuilder registerGoFoodViewFriendsDeepLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.USER_SOCIAL.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").addCategory("com.obvaria.app.deeplink.food.FOLLOWING").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/my_favorites"})
    public static final TaskStackBuilder registerGoFoodMyFavoritesDeepLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.USER_SOCIAL.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/invite"})
    public static final TaskStackBuilder registerGoFoodSocialInviteDeepLink(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.USER_SOCIAL.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").addCategory("com.obvaria.app.deeplink.food.SOCIAL_INVITE").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/cart", "gojek://gofood/quick_order?{quick_order_param}"})
    public static final TaskStackBuilder deepLinkToCart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.CHECKOUT.getActivityClass(activityResolver));
    }

    @DeepLink({"gojek://gofood/recommended_restaurants"})
    public static final TaskStackBuilder recommendedRestaurants(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A fixed recommendation URI is passed as the extra instead of anything from the incoming
        // link.
        return TaskStackHelper.INSTANCE.buildTaskStack(context, new Intent(context, Page.RESTAURANTS.getActivityClass(activityResolver)).setAction("com.obvaria.app.deeplink.action.GOFOOD").putExtra("deep_link_uri", "gojek://gofood/restaurant_recommendation?").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @DeepLink({"gojek://gofood/rating"})
    public static final TaskStackBuilder deepLinkToRatingTray(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Bundle bundle2 = new Bundle();
        // The destination goes in first, so an incoming "destination" extra copied by putAll
        // replaces RATING.
        bundle2.putSerializable("destination", DeepLinkFlag.RATING);
        bundle2.putAll(bundle);
        return intentForHome(context, bundle2);
    }

    @DeepLink({"gojek://gofood/search/{tab}?{keyword}={keyword}"})
    public static final TaskStackBuilder intentForSearch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Like the other TaskStackHelper routes, the tab and keyword path values are not read in
        // this method.
        return TaskStackHelper.INSTANCE.buildTaskStackForActivity(context, Page.SEARCH.getActivityClass(activityResolver));
    }
}
