// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group channel: members, last message, unread count; server requests fail (no server). */
public class GroupChannel extends BaseChannel {
    /** members */
    public List<Member> ˊॱ;
    /** member count */
    public int ᐝॱ;
    /** last message */
    public BaseMessage ʻॱ;
    private int unreadMessageCount;

    public GroupChannel(String url, String name, long createdAt, String data, String customType, List<Member> members, BaseMessage lastMessage, int unreadMessageCount) {
        super(url, name, createdAt, data, customType);
        this.ˊॱ = members == null ? new ArrayList<Member>() : new ArrayList<>(members);
        this.ᐝॱ = this.ˊॱ.size();
        this.ʻॱ = lastMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    /** create my group channel list query */
    public static GroupChannelListQuery ˏ() {
        return new GroupChannelListQuery();
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return ˏ();
    }

    /** get channel by url */
    public static void ˋ(String channelUrl, final If handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ॱ(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public static void getChannel(String channelUrl, If handler) {
        ˋ(channelUrl, handler);
    }

    public List<Member> getMembers() {
        return Collections.unmodifiableList(ˊॱ);
    }

    public int getMemberCount() {
        return ᐝॱ;
    }

    public BaseMessage getLastMessage() {
        return ʻॱ;
    }

    /** unread message count */
    public int ˎ() {
        return unreadMessageCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** mark as read (locally; there is no server to tell) */
    public void ˋ() {
        unreadMessageCount = 0;
    }

    /** start typing: no server to tell */
    public void ˊ() {
    }

    /** end typing: no server to tell */
    public void ॱॱ() {
    }

    /** typing members: none are known without a server */
    public List<Member> ʽ() {
        return Collections.emptyList();
    }

    /**
     * read receipt: how many members other than the sender have not read the message; without a
     * server no member is known to have read anything.
     */
    public int ˋ(BaseMessage message) {
        return Math.max(ᐝॱ - 1, 0);
    }

    /** refresh */
    public void ˏ(final u1c3 handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.ˎ(SendBirdException.connectionRequired());
                }
            }
        });
    }

    /** get channel handler */
    public interface If {
        void ॱ(GroupChannel channel, SendBirdException e);
    }

    /** refresh handler */
    public interface u1c3 {
        void ˎ(SendBirdException e);
    }
}
