package app.core;

import java.util.Map;

/**
 * Told when a batch of shuffle cards has loaded, with the analytics properties of the batch and
 * the service area it was loaded for.
 */
public interface ShuffleListener {
    void onCardLoaded(Map<String, ? extends Object> cardLoadedProperties, String lastServiceArea);
}
