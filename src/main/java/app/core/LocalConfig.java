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
}
