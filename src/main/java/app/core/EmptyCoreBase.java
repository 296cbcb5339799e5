/*
 * Subclass of AnalyticsEventConfig that adds no members of its own.
 */
package app.core;

public final class EmptyCoreBase extends AnalyticsEventConfig {}
