// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.Map;

/** A user who is a member of a group channel. */
public class Member extends User {
    public Member(String userId, String nickname, String profileUrl, Map<String, String> metaData) {
        super(userId, nickname, profileUrl, metaData);
    }
}
