package app.core;

/** Where an {@link Action7.ActionState} keeps its actions. */
public interface ActionStore {
}
