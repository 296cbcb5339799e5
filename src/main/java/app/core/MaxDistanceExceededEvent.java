/*
 * Marker event with no fields of its own; its type alone carries the meaning.
 */
package app.core;

public final class MaxDistanceExceededEvent extends BaseEventSubscriber
{
}
