package app.core;

/**
 * Marker type for user actions; it declares no methods.
 */
public interface UserAction extends Action3 {
    /** An action that asks for nothing; presenters let it pass unhandled. */
    UserAction Noop = new UserAction() {
    };
}
