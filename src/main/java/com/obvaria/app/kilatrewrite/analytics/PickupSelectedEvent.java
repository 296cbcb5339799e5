/*
 * Final extension of AnalyticsEventConfig whose body is empty; it only inherits.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class PickupSelectedEvent extends AnalyticsEventConfig {
}
