/*
 * Event type adding nothing to BaseEventSubscriber; only its class distinguishes it.
 */
package app.core;

public final class ViewVariantF extends BaseEventSubscriber {
}
