/*
 * Parses one channel JSON object into public fields for URL, type, category and timestamp, each
 * falling back to a default when its key is absent. The constructor also copies the entries of an
 * optional nested "data" object into a private table, while getData reads that object again from
 * the kept JSON.
 */
package app.core;

import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.Map;

public final class ChannelData {
    public String channelUrl;
    public int category;
    public String channelType;
    public long timestamp;
    private JsonObject json;
    private Hashtable<String, JsonElement> dataMap;

    /**
     * Throws IllegalStateException unless the element, and any "data" member, is a JSON object.
     */
    public ChannelData(JsonElement element) {
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }

        this.json = (JsonObject)element;
        // A missing "cat" key leaves category at 0.
        this.category = json.members.containsKey("cat") ? json.members.get("cat").asInt() : 0;
        this.dataMap = new Hashtable<>();

        JsonObject data = null;
        if (json.members.containsKey("data")) {
            JsonElement d = json.members.get("data");
            if (!(d instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + d);
            }

            data = (JsonObject)d;
        }

        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.members.entrySet()) {
                dataMap.put(entry.getKey(), entry.getValue());
            }
        }

        this.channelUrl = json.members.containsKey("channel_url") ? json.members.get("channel_url").asString() : "";
        // Defaults when keys are absent: empty URL, type "group", timestamp 0.
        this.channelType = json.members.containsKey("channel_type") ? json.members.get("channel_type").asString() : "group";
        this.timestamp = json.members.containsKey("ts") ? json.members.get("ts").asLong() : 0;
    }

    /**
     * Returns null when "data" is absent; it reads the stored JSON, not dataMap.
     */
    public JsonElement getData() {
        if (json.members.containsKey("data")) {
            JsonElement data = json.members.get("data");
            if (!(data instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + data);
            }

            return (JsonObject)data;
        }
        else {
            return null;
        }
    }
}
