package app.core;

/**
 * Posted on the event bus when the user logs out; subscribers clear their user data.
 */
public final class LogoutEvent {
}
