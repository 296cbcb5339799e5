/*
 * Declares a BaseEventSubscriber subclass with no members, distinguished from others only by its
 * type.
 */
package app.core;

public final class EditButtonEvent extends BaseEventSubscriber {
}
