/*
 * Declares a BaseEventSubscriber subclass that adds no members of its own.
 */
package app.core;

public final class AnalyticsNoOp extends BaseEventSubscriber {
}
