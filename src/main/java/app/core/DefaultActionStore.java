package app.core;

/** The store an {@link Action7.ActionState} built with a retry count starts with. */
public final class DefaultActionStore implements ActionStore {
}
