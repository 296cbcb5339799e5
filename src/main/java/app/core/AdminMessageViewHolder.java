/*
 * Renders an admin message row in a conversation. bind parses the message's JSON data, picks a
 * text builder by its "type" field, and then either shows the resulting text in the row's TextView
 * or hides that view when no text results. Group-creation and member-addition text come from
 * providers held by the AdminMessageProviderStore given to the constructor. Member-leaving text is
 * built inline from the leaving provider's Context and the first leaving user's contact name.
 * Unknown types, absent data and null providers all leave the text null, which hides the row.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvaria.conversations.adminmessages.ConversationsGroupCreationAdminMessage;
import com.obvaria.conversations.adminmessages.ConversationsGroupMemberAdditionAdminMessage;
import com.obvaria.conversations.adminmessages.ConversationsGroupMemberLeavingAdminMessage;
import com.obvaria.conversations.adminmessages.GroupMember;
import com.obvaria.conversations.database.chats.ConversationsMessage;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdminMessageViewHolder extends ConversationViewHolder {
    /**
     * Shared source of per-type text builders; any of its three providers may be null, and a null
     * provider hides rows of that type.
     */
    private final AdminMessageProviderStore adminMessageProviderStore;

    public AdminMessageViewHolder(View itemView, AdminMessageProviderStore adminMessageProviderStore) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(adminMessageProviderStore, "adminMessageProviderStore");
        this.adminMessageProviderStore = adminMessageProviderStore;
    }

    @Override
    public final void bind(ChatItem chatItem, ChatItem chatItem2, ChatItem chatItem3,
                           List<? extends ExtensionHost.ExtensionItem> extensions, ConversationsContext conversationsContext) {
        Intrinsics.checkParameterIsNotNull(chatItem, "currentItem");
        Intrinsics.checkParameterIsNotNull(extensions, "extensions");
        Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
        TextView findViewById = (TextView) this.itemView.findViewById(com.obrivia.app.R.id.text_admin_message);
        // The current item must be a ConversationsMessage or this cast throws; chatItem2 and
        // chatItem3 play no part in the text.
        ConversationsMessage conversationsMessage = (ConversationsMessage) chatItem;
        AdminMessageProviderStore adminMessageProviderStore = this.adminMessageProviderStore;
        String messageData = conversationsMessage.messageData;
        Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
        CharSequence charSequence;
        // Stays null unless a matched type with a non-null provider produces text; null means the
        // row is hidden at the end.
        String str2 = null;
        ConversationsGroupCreationAdminMessage conversationsGroupCreationAdminMessage;
        AdminMessageProviderStore.MemberAdditionProvider memberAdditionProvider;
        ConversationsGroupMemberAdditionAdminMessage conversationsGroupMemberAdditionAdminMessage;
        AdminMessageProviderStore.MemberLeavingProvider memberLeavingProvider;
        ConversationsGroupMemberLeavingAdminMessage conversationsGroupMemberLeavingAdminMessage;
        if (messageData != null) {
            String messageType;
            try {
                // getString throws JSONException when the data isn't valid JSON or has no "type"
                // key; sneakyThrow rethrows it unchecked, so bind fails instead of hiding the row.
                messageType = new JSONObject(messageData).getString("type");
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            if (messageType != null) {
                // Switching on hashCode and then confirming with equals mirrors how Java compiles
                // a string switch; the equals check keeps a different string with a colliding hash
                // out of the branch.
                switch (messageType.hashCode()) {
                    case -675064872:
                        if (messageType.equals("CHANNEL_CREATE")) {
                            // Gson deserializes the whole message data into the typed message the
                            // provider expects.
                            conversationsGroupCreationAdminMessage = new Gson().fromJson(messageData, ConversationsGroupCreationAdminMessage.class);
                            // Creation text comes only from the store's provider; without one,
                            // str2 stays null.
                            AdminMessageProviderStore.GroupCreationProvider groupCreationProvider = adminMessageProviderStore.groupCreationProvider;
                            if (groupCreationProvider != null) {
                                AdminMessage adminMessage = conversationsGroupCreationAdminMessage;
                                Intrinsics.checkExpressionValueIsNotNull(conversationsGroupCreationAdminMessage, "groupCreationAdminMessage");
                                str2 = groupCreationProvider.buildMessage(adminMessage, conversationsContext);
                            }
                        }
                        break;
                    case -965846749:
                        if (messageType.equals("USER_LEAVE")) {
                            conversationsGroupMemberLeavingAdminMessage = new Gson().fromJson(messageData, ConversationsGroupMemberLeavingAdminMessage.class);
                            memberLeavingProvider = adminMessageProviderStore.memberLeavingProvider;
                            if (memberLeavingProvider != null) {
                                Intrinsics.checkExpressionValueIsNotNull(conversationsGroupMemberLeavingAdminMessage, "groupMemberLeavingAdminMessage");
                                AdminMessage leavingMessage = conversationsGroupMemberLeavingAdminMessage;
                                Intrinsics.checkParameterIsNotNull(leavingMessage, "adminMessage");
                                Intrinsics.checkParameterIsNotNull(conversationsContext, "conversationsContext");
                                if (leavingMessage instanceof ConversationsGroupMemberLeavingAdminMessage) {
                                    List<GroupMember> users = ((ConversationsGroupMemberLeavingAdminMessage) leavingMessage).users;
                                    // A null users list leaves str2 null and hides the row.
                                    if (users != null) {
                                        Context context = memberLeavingProvider.context;
                                        // Only the first user is named; an empty but non-null list
                                        // names no one and shows "?".
                                        GroupMember member = users.isEmpty() ? null : users.get(0);
                                        String memberId;
                                        String memberName;
                                        // A missing first member or a null metadata id falls back
                                        // to "?" rather than looking up a contact.
                                        if (member != null && (memberId = member.metadata.id) != null) {
                                            // The display name comes from a contact lookup keyed
                                            // by id, phone and country code; a null name also
                                            // becomes "?".
                                            memberName = ConversationsHelperKt.getSenderContact(memberId, member.metadata.phone, member.metadata.countryCode).name;
                                            if (memberName == null) {
                                                memberName = "?";
                                            }
                                        } else {
                                            memberName = "?";
                                        }
                                        // Fills the leaving template with the resolved name, so a
                                        // member whose contact can't be found shows the template
                                        // with "?".
                                        str2 = context.getString(com.obvaria.app.kilatrewrite.R.string.conversations_admin_message_group_member_leaving,
                                                memberName);
                                    }
                                }
                            }
                        }
                        break;
                    case -1139584738:
                        if (messageType.equals("USER_JOIN")) {
                            // Unlike leaving, addition text is built entirely by the provider's
                            // buildMessage, which also receives the conversations context.
                            conversationsGroupMemberAdditionAdminMessage = new Gson().fromJson(messageData, ConversationsGroupMemberAdditionAdminMessage.class);
                            memberAdditionProvider = adminMessageProviderStore.memberAdditionProvider;
                            if (memberAdditionProvider != null) {
                                Intrinsics.checkExpressionValueIsNotNull(conversationsGroupMemberAdditionAdminMessage, "groupMemberAdditionAdminMessage");
                                str2 = memberAdditionProvider.buildMessage(conversationsGroupMemberAdditionAdminMessage, conversationsContext);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        charSequence = str2;
        // Null and empty text are treated alike. Both branches set visibility explicitly because
        // the holder's view may have been hidden by an earlier bind.
        if (charSequence == null || charSequence.length() == 0) {
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "tvMessage");
            findViewById.setVisibility(View.GONE);
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "tvMessage");
        findViewById.setVisibility(View.VISIBLE);
        findViewById.setText(charSequence);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged; callers
        // write "throw sneakyThrow(e)" only to satisfy the compiler, since this never returns
        // normally.
        throw (T) thrown;
    }
}
