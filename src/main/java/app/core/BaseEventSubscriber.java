package app.core;

/**
 * Base type of the analytics event objects posted on the event bus and handed to EventLogger.
 */
public abstract class BaseEventSubscriber extends AnalyticsEventConfig {
}
