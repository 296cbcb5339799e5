/*
 * Holds one telemetry event: a type code, an optional JSON payload, a creation time in
 * milliseconds and an id from a counter shared by every instance. toJson gives the form that is
 * sent, and toString gives a readable label. Subclasses fill data and timestamp after calling a
 * constructor here.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event
{
    /**
     * Starts at 1, so an allocated id is never 0; past Integer.MAX_VALUE the increment wraps to
     * negative ids.
     */
    private static int nextId = 1;
    JSONObject data;
    private int id;
    private Map typeNames;
    private int type;
    public double timestamp;

    public Event(int eventType)
    {
        id = 0;
        // Each event builds its own copy of this map, and only toString reads it.
        typeNames = new HashMap() {
            {
                put(0, "EVENT_TYPE_NOP");
                put(1, "EVENT_TYPE_LOG");
                put(2, "EVENT_TYPE_MEMORYINFO");
                put(3, "EVENT_TYPE_INPUT");
                put(5, "EVENT_TYPE_CRASH_REPORT");
                put(6, "EVENT_TYPE_GPS");
                put(7, "EVENT_TYPE_BATTERY");
                put(8, "EVENT_TYPE_PHONE_SIGNAL");
                put(9, "EVENT_TYPE_START_ACTIVITY");
                put(10, "EVENT_TYPE_FOREGROUND_PROCESS");
                put(11, "EVENT_TYPE_GL");
                put(12, "EVENT_TYPE_PHONE_CALL");
                put(13, "EVENT_TYPE_NETWORK_THROUGHPUT");
                put(14, "EVENT_TYPE_CPU_INFO");
                put(15, "EVENT_TYPE_NETWORK_AVAILABILITY");
                put(16, "EVENT_TYPE_META");
                put(17, "EVENT_TYPE_TELEPHONY_OPERATOR");
                put(18, "EVENT_TYPE_FOREGROUND_ACTIVITY");
                put(19, "EVENT_TYPE_WIFI");
                put(20, "EVENT_TYPE_RESPONSIVENESS");
                put(21, "EVENT_TYPE_DISK_INFO");
                put(22, "EVENT_TYPE_TRACKER");
                put(23, "EVENT_TYPE_VIEWTREE");
                put(25, "EVENT_TYPE_CHECKPOINT");
                put(26, "EVENT_TYPE_USER_INTERACTION");
                put(28, "EVENT_TYPE_TEXT_ON_SCREEN");
                put(29, "EVENT_TYPE_ENCRYPTED_LOG");
            }
        };
        timestamp = 0.0D;
        id = allocateId();
        // Overwrites the 0.0 set above with wall-clock milliseconds; subclasses may replace it
        // after this constructor returns.
        timestamp = System.currentTimeMillis();
        type = eventType;
        data = null;
    }

    public Event(int eventType, Map map)
    {
        this(eventType);
        // The map's entries are copied into a new JSONObject, so later changes to the map do not
        // reach the event.
        data = new JSONObject(map);
    }

    public Event(int eventType, JSONObject jsonobject)
    {
        this(eventType);
        data = jsonobject;
    }

    // Ids are shared by all events, so the counter is guarded at class level
    private static synchronized int allocateId()
    {
        return nextId++;
    }

    public final JSONObject toJson()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("id", id);
        jsonobject.put("type", type);
        jsonobject.put("ts", timestamp);
        // Keys are "id", "type" and "ts"; "data" is left out when no payload was given, as with
        // the single-argument constructor.
        if (data != null)
        {
            jsonobject.put("data", data);
        }
        return jsonobject;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("Event #");
        stringbuilder.append(id);
        stringbuilder.append(" type: ");
        // Types missing from the map, such as 4 or 24, print as "type: null".
        stringbuilder.append((String)typeNames.get(Integer.valueOf(type)));
        return stringbuilder.toString();
    }
}
