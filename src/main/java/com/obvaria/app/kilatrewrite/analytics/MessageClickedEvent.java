/*
 * Final, empty subclass of AnalyticsEventConfig; all of its behaviour comes from the parent.
 */
package com.obvaria.app.kilatrewrite.analytics;

import app.core.AnalyticsEventConfig;

public final class MessageClickedEvent extends AnalyticsEventConfig {
}
