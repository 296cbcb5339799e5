package app.core;

/**
 * Marker type over Func1 with nothing added.
 */
public interface InboxAction extends Func1 {
}
