package app.core;

/**
 * Plain holder for a tracked entry. All fields are public and mutable.
 */
public class TrackedItem extends AnalyticsEventConfig {
    public String description;
    public String imageUrl;
    public String subtitle;
    public long timestamp;
    public String title;

    public TrackedItem(String str, String str2, String str3, long j, String str4) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.timestamp = j;
        this.imageUrl = str4;
    }
}
