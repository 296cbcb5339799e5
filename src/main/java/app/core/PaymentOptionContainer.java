/*
 * An empty final subclass of BaseEventSubscriber that adds no members of its own.
 */
package app.core;

public final class PaymentOptionContainer extends BaseEventSubscriber {
}
