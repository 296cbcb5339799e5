/*
 * Final subclass of AnalyticsEventConfig with an empty body; its behaviour is all inherited.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class EstimatesShownEvent extends AnalyticsEventConfig {
}
