/*
 * Empty final extension of AnalyticsEventConfig; it adds no fields or methods of its own.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class DestinationSelectedEvent extends AnalyticsEventConfig {
}
