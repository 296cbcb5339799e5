/*
 * Adds no state or behavior to the event subscriber base it extends.
 */
package app.core;

public class PlaceholderModel extends BaseEventSubscriber {
}
