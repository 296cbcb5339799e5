/*
 * Reads a points loading message stored as JSON under one key of a LocalizedStringProvider and
 * turns it into a PointsDynamicMessageResponse with Gson. It returns null when the key is absent
 * or parsing fails.
 */
package app.core;

import com.obvaria.app.points.game.PointsDynamicMessageResponse;
import com.google.gson.Gson;

public class PointsDynamicMessageCache {

    private LocalizedStringProvider prefs;

    public PointsDynamicMessageCache(LocalizedStringProvider remoteConfigService) {
        this.prefs = remoteConfigService;
    }

    public final PointsDynamicMessageResponse readDynamicMessage() {

        PointsDynamicMessageResponse pointsDynamicMessageResponse = null;

        try {
            // The null default makes a missing key skip parsing and return null.
            String  data = prefs.getString("points_loading_text_message_key", null);
            if (data != null) {
                Gson gson = new Gson();
                pointsDynamicMessageResponse = gson.fromJson(data, PointsDynamicMessageResponse.class);
                return pointsDynamicMessageResponse;
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is swallowed and reported as null.
            return pointsDynamicMessageResponse;
        }

        return pointsDynamicMessageResponse;
    }

    /**
     * Reads the same key with the same steps as readDynamicMessage.
     */
    public final PointsDynamicMessageResponse readDynamicMessageFallback() {

        PointsDynamicMessageResponse pointsDynamicMessageResponse = null;

        try {
            String data = prefs.getString("points_loading_text_message_key", null);
            if (data != null) {
                Gson gson = new Gson();
                pointsDynamicMessageResponse = gson.fromJson(data, PointsDynamicMessageResponse.class);
                return pointsDynamicMessageResponse;
            }
        } catch (Exception exception) {
            return pointsDynamicMessageResponse;
        }

        return pointsDynamicMessageResponse;
    }

}
