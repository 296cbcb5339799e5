package app.core;

import java.util.Hashtable;
import java.util.Map;

public final class ChannelData {
    public String channelUrl;
    public int category;
    public String channelType;
    public long timestamp;
    private JsonObject2 json;
    private Hashtable<String, JsonElement2> dataMap;

    /**
     * Throws IllegalStateException unless element, and any "data" member, is a JSON object; absent
     * fields get defaults.
     */
    public ChannelData(JsonElement2 element) {
        if (!(element instanceof JsonObject2)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }

        this.json = (JsonObject2)element;
        this.category = json.members.containsKey("cat") ? json.members.get("cat").asInt() : 0;
        // dataMap holds the same element objects as data, copied once here.
        this.dataMap = new Hashtable<>();

        JsonObject2 data = null;
        if (json.members.containsKey("data")) {
            JsonElement2 d = json.members.get("data");
            if (!(d instanceof JsonObject2)) {
                throw new IllegalStateException("Not a JSON Object: " + d);
            }

            data = (JsonObject2)d;
        }

        if (data != null) {
            // Hashtable rejects null keys and values, so a null member here throws
            // NullPointerException.
            for (Map.Entry<String, JsonElement2> entry : data.members.entrySet()) {
                dataMap.put(entry.getKey(), entry.getValue());
            }
        }

        this.channelUrl = json.members.containsKey("channel_url") ? json.members.get("channel_url").asString() : "";
        this.channelType = json.members.containsKey("channel_type") ? json.members.get("channel_type").asString() : "group";
        this.timestamp = json.members.containsKey("ts") ? json.members.get("ts").asLong() : 0;
    }

    /**
     * Reads json, not dataMap; returns null when "data" is absent.
     */
    public JsonElement2 getData() {
        if (json.members.containsKey("data")) {
            JsonElement2 data = json.members.get("data");
            if (!(data instanceof JsonObject2)) {
                throw new IllegalStateException("Not a JSON Object: " + data);
            }

            return (JsonObject2)data;
        }
        else {
            return null;
        }
    }
}
