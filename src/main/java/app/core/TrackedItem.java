/*
 * Mutable record of a title, subtitle, description, image URL and a long timestamp, built on
 * AnalyticsEventConfig. The constructor stores each argument as given, with no checks.
 */
package app.core;

public class TrackedItem extends AnalyticsEventConfig {
    public String description;
    public String imageUrl;
    public String subtitle;
    public long timestamp;
    public String title;

    public TrackedItem(String title, String subtitle, String description, long timestamp, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.timestamp = timestamp;
        this.imageUrl = imageUrl;
    }
}
