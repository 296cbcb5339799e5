/*
 * Final AnalyticsEventConfig subtype with no members; everything comes from its parent.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class BookingConfirmedEvent extends AnalyticsEventConfig {
}
