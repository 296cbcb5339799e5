/*
 * Event type built on BaseEventSubscriber that adds no fields or behavior.
 */
package app.core;

public final class EmptyEvent extends BaseEventSubscriber {
}
