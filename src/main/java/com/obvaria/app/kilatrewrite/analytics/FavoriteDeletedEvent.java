/*
 * Final AnalyticsEventConfig subclass that declares no members and inherits everything.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class FavoriteDeletedEvent extends AnalyticsEventConfig {
}
