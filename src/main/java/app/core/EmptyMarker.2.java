package app.core;

/**
 * Carries no state or behaviour.
 */
public class EmptyMarker {

}
