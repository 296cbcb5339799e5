package app.core;

import com.google.gson.reflect.TypeToken;

import com.obvaria.app.chat.utils.ChatCacheObject;

import java.util.List;

/**
 * Type token of the cached chat list stored in the chat preferences.
 */
final class PreferenceStore2ChatCacheTypeToken extends TypeToken<List<ChatCacheObject>> {
    private final PreferenceStore2 store;

    PreferenceStore2ChatCacheTypeToken(PreferenceStore2 store) {
        this.store = store;
    }
}
