/*
 * A final AnalyticsEventConfig subtype with no members of its own.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class PickupConfirmedEvent extends AnalyticsEventConfig {
}
