/*
 * Empty subclass that takes all its state and behaviour from AnalyticsEventConfig.
 */
package app.core;

public class AppState extends AnalyticsEventConfig {
}
