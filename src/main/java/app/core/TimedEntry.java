/*
 * Mutable record of a keyed, labelled interval with start and end times; nothing checks that the
 * end is at or after the start.
 */
package app.core;

public class TimedEntry extends AnalyticsEventConfig {
    public String key;
    public String label;
    public long startTime;
    public long endTime;
    public TimedEntry(String key, long startTime, long endTime, String label) {
        super();
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }
}
