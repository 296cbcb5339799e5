// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A chat user: id, nickname, profile picture url and meta data. */
public class User {
    /** user id */
    public String ˏ;
    /** nickname */
    public String ˋ;
    /** profile url */
    public String ॱॱ;
    /** meta data */
    public Map<String, String> ʻ;

    public User(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        this.ˏ = userId;
        this.ˋ = nickname;
        this.ॱॱ = profileUrl;
        this.ʻ = metaData == null ? new HashMap<String, String>() : new HashMap<>(metaData);
    }

    public String getUserId() {
        return ˏ;
    }

    public String getNickname() {
        return ˋ;
    }

    public String getProfileUrl() {
        return ॱॱ;
    }

    public Map<String, String> getMetaData() {
        return Collections.unmodifiableMap(ʻ);
    }
}
