// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A chat user: id, nickname, profile picture url and meta data. */
public class User {
    public String userId;
    public String nickname;
    public String profileUrl;
    public Map<String, String> metaData;

    public User(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
        this.metaData = metaData == null ? new HashMap<String, String>() : new HashMap<>(metaData);
    }

    /** Reads a user object's "user_id", "nickname" and "profile_url"; anything else gives an empty user. */
    public User(com.sendbird.android.shadow.com.google.gson.JsonElement element) {
        this(field(element, "user_id"), field(element, "nickname"), field(element, "profile_url"), null);
    }

    private static String field(com.sendbird.android.shadow.com.google.gson.JsonElement element, String name) {
        if (!(element instanceof com.sendbird.android.shadow.com.google.gson.JsonObject)) {
            return null;
        }
        com.sendbird.android.shadow.com.google.gson.JsonElement value = ((com.sendbird.android.shadow.com.google.gson.JsonObject) element).members.get(name);
        return value == null ? null : value.asString();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public Map<String, String> getMetaData() {
        return Collections.unmodifiableMap(metaData);
    }
}
