package app.core;

import com.obvaria.food.ui.reorder.ReorderShimmerContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import org.json.JSONObject;

/**
 * Read-only view of a profile; implementations supply all fields, including its JSON form.
 */
public interface ProfileData {
    String getAddress();

    String getCode();

    String getCurrency();

    String getDescription();

    EventQueue getMenu();

    String getName();

    JSONObject getPayload();

    RestaurantProfileContract.View.Listener getViewListener();

    boolean isEnabled();

    String getId();

    String getToken();

    boolean isLoading();

    long getTimestamp();

    JSONObject toJson();

    ReorderShimmerContract.View.Placeholder getReorderView();

    SessionState getStatus();

    EndpointClient getCart();

    String getImageUrl();

    String getTitle();

    FeatureFlags getPricing();

    String getLabel();

    String getPhone();

    String getSubtitle();
}
