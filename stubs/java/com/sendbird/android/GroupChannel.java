// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group channel: members, last message, unread count; server requests fail (no server). */
public class GroupChannel extends BaseChannel {
    public List<Member> members;
    public int memberCount;
    public BaseMessage lastMessage;
    private int unreadMessageCount;

    public GroupChannel(String url, String name, long createdAt, String data, String customType, List<Member> members, BaseMessage lastMessage, int unreadMessageCount) {
        super(url, name, createdAt, data, customType);
        this.members = members == null ? new ArrayList<Member>() : new ArrayList<>(members);
        this.memberCount = this.members.size();
        this.lastMessage = lastMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static void getChannel(String channelUrl, final GroupChannelGetHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public List<Member> getMembers() {
        return Collections.unmodifiableList(members);
    }

    public int getMemberCount() {
        return memberCount;
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** locally; there is no server to tell */
    public void markAsRead() {
        unreadMessageCount = 0;
    }

    /** no server to tell */
    public void startTyping() {
    }

    /** no server to tell */
    public void endTyping() {
    }

    /** none are known without a server */
    public List<Member> getTypingMembers() {
        return Collections.emptyList();
    }

    /**
     * How many members other than the sender have not read the message; without a
     * server no member is known to have read anything.
     */
    public int getReadReceipt(BaseMessage message) {
        return Math.max(memberCount - 1, 0);
    }

    public void refresh(final GroupChannelRefreshHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(SendBirdException.connectionRequired());
                }
            }
        });
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }
}
