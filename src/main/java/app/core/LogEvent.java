/*
 * Builds the log and meta events: each constructor calls Event with a fixed type and then fills
 * data with a small SafeJsonObject.
 */
package app.core;

public class LogEvent extends Event
{
    public LogEvent(double logTimestamp, String level, String tag, String text)
    {
        // Type 1 is EVENT_TYPE_LOG in Event's names; the id still comes from the shared counter.
        super(1);
        SafeJsonObject json = new SafeJsonObject();
        json.put("level", level);
        json.put("tag", tag);
        json.put("text", text);
        data = json;
        // Replaces the creation time with the caller's, so the event carries the time the log line
        // was written.
        timestamp = logTimestamp;
    }

    public LogEvent()
    {
        // Type 16 is EVENT_TYPE_META; the inner "type" code tells the two meta forms apart.
        super(16);
        SafeJsonObject json = new SafeJsonObject();
        json.put("type", 2);
        data = json;
    }

    public LogEvent(int reason)
    {
        super(16);
        SafeJsonObject json = new SafeJsonObject();
        json.put("type", 16);
        json.put("reason", reason);
        data = json;
    }
}
