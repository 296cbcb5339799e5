/*
 * An AnalyticsEventConfig with no members of its own, built through a package-private constructor.
 */
package app.core;

public final class DefaultEventSink extends AnalyticsEventConfig {
    DefaultEventSink() {
    }
}
