/*
 * Holds a label with a millisecond timestamp and an integer priority in public mutable fields.
 */
package app.core;

public class TimedLabel extends BaseEventSubscriber {
    public String label;
    public long timestampMillis;
    public int priority;

    public TimedLabel(String label, long timestampMillis, int priority) {
        this.label = label;
        this.timestampMillis = timestampMillis;
        this.priority = priority;
    }
}
