/*
 * Immutable holder for an offer's start and end times, its text, image and action link, all six
 * set once in the constructor.
 */
package app.core;

public class CashbackOffer {
    /**
     * No check here ties startTime to endTime or fixes their unit.
     */
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String actionUrl;

    public CashbackOffer(long startTime, long endTime, String title, String description, String imageUrl, String actionUrl) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
    }
}
