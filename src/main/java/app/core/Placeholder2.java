package app.core;

/** Marker value that {@link ScopedSingleton} does not treat as a conflicting result. */
public final class Placeholder2 {}
