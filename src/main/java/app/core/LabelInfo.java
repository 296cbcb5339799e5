/*
 * Adds three abstract text getters to AnalyticsEventConfig for subclasses to fill.
 */
package app.core;

public abstract class LabelInfo extends AnalyticsEventConfig {
    public abstract String getPrimaryText();

    public abstract String getSecondaryText();

    public abstract String getTertiaryText();
}
