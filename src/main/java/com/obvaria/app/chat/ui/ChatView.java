/*
 * Operations a chat screen implements so callers can drive it: progress and empty states, message,
 * member and participant lists, channel display and renaming, scrolling, input clearing, prompts,
 * notifications, toasts and errors. None returns a value, so data flows only from caller to view.
 */
package com.obvaria.app.chat.ui;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.UserMessage;

import java.util.List;

import app.core.CallClickedEvent2;
import app.core.ChatModelV3;

public interface ChatView {
    void clearInput();

    void hideProgress();

    void openChannel(GroupChannel groupChannel);

    void refreshList();

    void scrollToBottom();

    void showChannel(GroupChannel groupChannel);

    void showEmptyState();

    void showError(String str);

    void showMemberAction(CallClickedEvent2 callClickedEvent2);

    void showMembers(List<? extends Member> list);

    void showMessages(List<ChatModelV3> list);

    void showNotification(String str, String str2);

    void showParticipants(List<UserMessage> list);

    void showProgress();

    void showPrompt(String senderName, String profileImage);

    void showToast(String str);

    void updateChannelName(GroupChannel groupChannel, String str);
}
