package app.core;

import com.obvaria.food.common.services.GfAppAssets;
import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.deeplink.HomeActivityType;

import java.util.List;

/**
 * Accessors only; nothing here sets values, so each implementation supplies them.
 */
public interface LocalConfig {
    GfAppAssets getAssets();

    HomeActivityType getActivityType();

    List<Integer> getIds();

    AppIcons getSettings();

    GfAppLocale getLocale();

    String getName();

    int getVersion();

    boolean isReady();

    boolean isVisible();

    /** Social features (likes, feed) are on only in the app whose config is ready for them. */
    default boolean isSocialEnabled() {
        return isReady();
    }

    /** "latitude,longitude" used until a real location arrives; the configs keep it under the name. */
    default String getDefaultLocation() {
        return getName();
    }

    /** The food maps' settings: no thumbnail for the map button, the food pin for restaurants. */
    default MapConfig getMapConfig() {
        return new MapConfig("", R.drawable.asphalt_ic_pin_food);
    }

    /** Shortest search query that runs a restaurant search. */
    default int minQueryLength() {
        return 3;
    }

    /** Checkout shows the payment card only when there is more than one payment mode to pick. */
    default boolean isPaymentCardViewEnabled() {
        return isVisible();
    }

    /** The brand the food home toolbar shows: the food product's logo. */
    default Brand getBrand() {
        return new Brand(R.drawable.ic_product_gofood);
    }

    /** A brand's look: its logo drawable. */
    final class Brand {
        private final int logo;

        public Brand(int logo) {
            this.logo = logo;
        }

        public int getLogo() {
            return logo;
        }
    }
}
