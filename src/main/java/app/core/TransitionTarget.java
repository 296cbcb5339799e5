package app.core;

/**
 * The view a TransitionHost hands out as its transition target. No members are called.
 */
public interface TransitionTarget {
}
