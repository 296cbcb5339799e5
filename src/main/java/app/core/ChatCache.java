/*
 * Restores a most-recently-used cache of chat objects from the JSON list saved under
 * "ChatCacheObject", keyed by "orderId:driverId", plus a second map from each object's channel URL
 * back to that key. Both maps are public and are filled in the constructor.
 */
package app.core;

import com.obvaria.app.chat.utils.ChatCacheObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatCache {

    /**
     * Created in loadFromPreferences; every read, put and eviction goes through the synchronized
     * wrapper.
     */
    public Map<String, ChatCacheObject> cacheObjects;
    /**
     * Channel URL to the same "orderId:driverId" key used in cacheObjects; this map has no size
     * cap.
     */
    public Map<String, String> channelUrlIndex = new ConcurrentHashMap();
    private final PreferenceStore2 preferenceStore;

    public ChatCache(PreferenceStore2 preferenceStore2) {
        this.preferenceStore = preferenceStore2;
        loadFromPreferences();
    }

    private void loadFromPreferences() {
        // access-ordered map that keeps only the 10 most recently used entries
        this.cacheObjects = Collections.synchronizedMap(new LinkedHashMap<String, ChatCacheObject>(13, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, ChatCacheObject> entry) {
                return size() > 10;
            }
        });
        PreferenceStore2 store = this.preferenceStore;
        String json = store.preferences.getString("ChatCacheObject", "");
        // A missing or empty saved value gives an empty list, so both maps start empty; the type
        // token tells Gson the list's element type.
        List<ChatCacheObject> cached = json == null || json.length() == 0 ? new ArrayList<ChatCacheObject>()
                : (List<ChatCacheObject>) new Gson().fromJson(json, new PreferenceStore2ChatCacheTypeToken(store).getType());
        for (ChatCacheObject chatCacheObject : cached) {
            // Objects are put in saved order, so if 12 were stored only the last 10 remain, and a
            // repeated key keeps the later object. orderId 42 with driverId 7 gives key "42:7".
            this.cacheObjects.put(String.format(Locale.ENGLISH, "%s:%s", chatCacheObject.orderId, chatCacheObject.driverId), chatCacheObject);
            if (!TextUtil.Checks.isEmpty(chatCacheObject.channelUrl)) {
                this.channelUrlIndex.put(chatCacheObject.channelUrl, String.format(Locale.ENGLISH, "%s:%s", chatCacheObject.orderId, chatCacheObject.driverId));
            }
        }
    }
}
