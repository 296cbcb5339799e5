/*
 * A final AnalyticsEventConfig subtype that declares nothing, so it relies entirely on
 * inheritance.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class DestinationConfirmedEvent extends AnalyticsEventConfig {
}
