/*
 * Declares an empty final subclass that inherits all behavior from BaseEventSubscriber.
 */
package app.core;

public final class CheckOutNetworkErrorCompat extends BaseEventSubscriber {
}
