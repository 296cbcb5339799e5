/*
 * Declares a member-less BaseEventSubscriber subclass that is told apart from the others by its
 * type alone.
 */
package app.core;

public final class EditDestinationAlertEvent extends BaseEventSubscriber {
}
