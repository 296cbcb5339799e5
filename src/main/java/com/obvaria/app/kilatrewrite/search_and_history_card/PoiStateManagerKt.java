package com.obvaria.app.kilatrewrite.search_and_history_card;

/**
 * @property UNSYNCED_FAVORITES Key for the ids of favorites that still need to be synced.
 * @property IS_FAVORITES_ENABLED RemoteConfig key to check if the feature of favorites has been enabled.
 */
public final class PoiStateManagerKt {

    /**
     * The key names stored data, so renaming it loses the favorites that were waiting to be
     * synced.
     */
    public static final String UNSYNCED_FAVORITES = "unsynced_favorite_ids";

    public static final String IS_FAVORITES_ENABLED = "feature_send_favorites";
}
