/*
 * Holds two action-only Intents, one for promos and one for games, each built once when the class
 * loads; each getter returns that same shared instance on every call.
 */
package app.core;

import android.content.Intent;

public final class DeepLinkIntents {
    public static final DeepLinkIntents instance = new DeepLinkIntents();
    private static final Intent promoIntent = new Intent("gojek.gopay.promo");
    private static final Intent gamesIntent = new Intent("gojek.gopay.games");

    private DeepLinkIntents() {
    }

    public static Intent getPromoIntent() {
        return promoIntent;
    }

    public static Intent getGamesIntent() {
        return gamesIntent;
    }
}
