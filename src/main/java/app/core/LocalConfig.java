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

    DeepLinkRouter getSettings();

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

    /** Shortest search query that runs a restaurant search. */
    default int minQueryLength() {
        return 3;
    }
}
