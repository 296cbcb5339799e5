/*
 * Final, member-free subclass of AnalyticsEventConfig; all behaviour is inherited from it.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class CallClickedEvent extends AnalyticsEventConfig {
}
