/*
 * A final, bodiless AnalyticsEventConfig subtype; nothing here overrides or adds to it.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class FavoriteAddedEvent extends AnalyticsEventConfig {
}
