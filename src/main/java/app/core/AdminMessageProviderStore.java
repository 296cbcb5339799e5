/*
 * Turns group-chat admin events into localized display strings, using a ConversationsContext that
 * carries the channel's member list, its display name and the current user's id. The store builds
 * its three providers only for channels whose dialog type is "group", so for any other channel all
 * three fields stay null. Each provider keeps the Context it was given and formats string
 * resources with it. Member names come from a linear search of the channel's user list by id, with
 * "?" as the last fallback. A buildMessage call returns null when the message is of another kind
 * or lacks the ids it needs.
 */
package app.core;

import android.content.Context;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.conversations.adminmessages.ConversationsGroupCreationAdminMessage;
import com.obvaria.conversations.adminmessages.ConversationsGroupMemberAdditionAdminMessage;
import com.obvaria.conversations.adminmessages.GroupMember;
import com.obvaria.conversations.adminmessages.MemberMetadata;
import com.obvaria.conversations.database.chats.ConversationsUser;
import com.obvaria.conversations.extensions.ConversationsContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance bundles a provider per admin-message kind; the fields are public, so callers may
 * read or replace them directly.
 */
public final class AdminMessageProviderStore {
    
    /**
     * Null unless the channel's dialog type was "group" when the store was constructed.
     */
    public GroupCreationProvider groupCreationProvider;
    public MemberLeavingProvider memberLeavingProvider;
    public MemberAdditionProvider memberAdditionProvider;

    public static final class GroupCreationProvider {

        private final Context context;

        public GroupCreationProvider(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * Returns the creator string when the requester is the current user, otherwise the member
         * string naming the requester; both take the channel's display name. Returns null for
         * non-creation messages and whenever the requester, its metadata or its id is null.
         */
        public final String buildMessage(AdminMessage adminMessage, ConversationsContext conversationsContext) {
            Intrinsics.checkNotNullParameter(adminMessage, "adminMessage");
            Intrinsics.checkNotNullParameter(conversationsContext, "conversationsContext");
            if (adminMessage instanceof ConversationsGroupCreationAdminMessage) {
                GroupMember requester = ((ConversationsGroupCreationAdminMessage)adminMessage).requester;
                // A missing requester or metadata skips every branch and ends at the final null
                // return.
                if ((requester != null ? requester.metadata : null) != null) {
                    MemberMetadata metadata = requester.metadata;
                    String requesterId = metadata != null ? metadata.id : null;
                    if (requesterId != null) {
                        // The current user created the group, so only the channel name is
                        // formatted in and no member lookup is needed.
                        if (Intrinsics.areEqual(requesterId, conversationsContext.ownUserId)) {
                            return this.context.getString(R.string.conversations_admin_message_group_creation_creator, conversationsContext.channel.chatDialogName);
                        } else {
                            Context appContext = this.context;
                            Object[] args = new Object[2];
                            List<ConversationsUser> members = conversationsContext.channel.usersList;
                            // Reads the same requester again to get the id used for the member
                            // search below.
                            GroupMember focused = ((ConversationsGroupCreationAdminMessage)adminMessage).requester;
                            String focusedId = null;
                            if ((focused != null ? focused.metadata : null) != null) {
                                MemberMetadata focusedGroupMemberMetadata = focused.metadata;
                                focusedId = focusedGroupMemberMetadata != null ? focusedGroupMemberMetadata.id : null;
                            }

                            // Linear scan that stops at the first user whose userId equals the id;
                            // next stays null when no channel member matches.
                            Iterator it = members.iterator();
                            Object next = null;
                            while (it.hasNext()) {
                                Object candidate = it.next();
                                if (Intrinsics.areEqual(((ConversationsUser)candidate).userId, focusedId)) {
                                    next = candidate;
                                    break;
                                }
                            }

                            ConversationsUser user = (ConversationsUser)next;
                            String userName;
                            // A matched member with a null userName is treated like no match and
                            // falls through to the "?" branch.
                            if (user != null) {
                                userName = user.userName;
                                if (userName != null) {
                                    args[0] = userName;
                                    args[1] = conversationsContext.channel.chatDialogName;
                                    return appContext.getString(R.string.conversations_admin_message_group_creation_member, args);
                                }
                            }

                            // Example: a requester id that is absent from usersList gives the
                            // arguments {"?", chatDialogName}.
                            userName = "?";
                            args[0] = userName;
                            args[1] = conversationsContext.channel.chatDialogName;
                            return appContext.getString(R.string.conversations_admin_message_group_creation_member, args);
                        }

                    }
                }
            }
            return null;
        }
    }

    public static final class MemberLeavingProvider {

        public final Context context;

        public MemberLeavingProvider(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }
    }

    public static final class MemberAdditionProvider {

        private final Context context;

        /**
         * Resolves a display name in three steps: the channel member whose userId equals
         * metadata.id, then the name of the sender contact built from that id, phone and country
         * code, then "?". A null id returns "?" without any lookup. Example: an id not found in
         * members, with a sender contact whose name is null, gives "?".
         */
        private static String resolveDisplayName(List<ConversationsUser> members, MemberMetadata metadata) {
            String id = metadata.id;
            if (id != null) {
                Iterator it = members.iterator();
                Object next = null;
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (Intrinsics.areEqual(((ConversationsUser)candidate).userId, id)) {
                        next = candidate;
                        break;
                    }
                }

                ConversationsUser conversationsUser = (ConversationsUser)next;
                if (conversationsUser != null) {
                    String userName = conversationsUser.userName;
                    if (userName != null) {
                        return userName;
                    }
                }
                // Reached when no member matched or the matched member has a null userName.
                String name = ConversationsHelperKt.getSenderContact(id, metadata.phone, metadata.countryCode).name;
                if (name == null) {
                    name = "?";
                }
                return name;
            }
            return "?";
        }
        /**
         * Picks one of three viewpoints: the current user is the inviter, the current user is
         * among those added, or the current user is a bystander. Returns null unless the message
         * is a member-addition message with a non-null users list, and also when the current user
         * is the inviter and no other user was added.
         */
        public final String buildMessage(AdminMessage adminMessage, ConversationsContext conversationsContext) {
            Intrinsics.checkNotNullParameter(adminMessage, "adminMessage");
            Intrinsics.checkNotNullParameter(conversationsContext, "conversationsContext");
            // Any other message type, or a null users list, ends at the final null return.
            if (adminMessage instanceof ConversationsGroupMemberAdditionAdminMessage
                    && ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).users != null) {
                List<GroupMember> users = ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).users;
                List<ConversationsUser> members = conversationsContext.channel.usersList;
                // The inviter and its metadata are read without null checks, so a message must
                // carry both; this comparison selects the inviter viewpoint.
                if (Intrinsics.areEqual(((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata.id, conversationsContext.ownUserId)) {
                    String ownUserId = conversationsContext.ownUserId;
                    // Drops the current user from the invitee list, so the inviter is never named
                    // as added. Example: users [own, A, B] leaves [A, B] and selects the
                    // two-member string.
                    Collection<GroupMember> collection = new ArrayList<>();
                    Iterator<GroupMember> iterator = users.iterator();

                    while (iterator.hasNext()) {
                        GroupMember next = iterator.next();
                        if (!Intrinsics.areEqual(next.metadata.id, ownUserId)) {
                            collection.add(next);
                        }
                    }

                    List<GroupMember> membersWithoutInviter = (List<GroupMember>)collection;
                    int size = membersWithoutInviter.size();
                    String message;
                    // The string depends on how many others were added; zero means only the
                    // inviter was listed, and no message is shown.
                    switch (size) {
                        case 0:
                            return null;
                        case 1:
                            message = this.context.getString(
                                    R.string.conversations_admin_message_group_single_member_addition_inviter,
                                    resolveDisplayName(members, (membersWithoutInviter.get(0)).metadata));
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …houtInviter[0].metadata))");
                            break;
                        case 2:
                            message = this.context.getString(R.string.conversations_admin_message_group_two_members_addition_inviter,
                                    resolveDisplayName(members, (membersWithoutInviter.get(0)).metadata),
                                    resolveDisplayName(members, (membersWithoutInviter.get(1)).metadata));
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …houtInviter[1].metadata))");
                            break;
                        // Exactly three others: only the first two names are passed to the
                        // three-member string.
                        case 3:
                            message = this.context.getString(R.string.conversations_admin_message_group_three_members_addition_inviter,
                                    resolveDisplayName(members, (membersWithoutInviter.get(0)).metadata),
                                    resolveDisplayName(members, (membersWithoutInviter.get(1)).metadata));
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …houtInviter[1].metadata))");
                            break;
                        // Four or more: two names plus the count of the rest. Example: six others
                        // pass the names of the first two and 4.
                        default:
                            message = this.context.getString(R.string.conversations_admin_message_group_many_members_addition_inviter,
                                    resolveDisplayName(members, (membersWithoutInviter.get(0)).metadata),
                                    resolveDisplayName(members, (membersWithoutInviter.get(1)).metadata),
                                    (membersWithoutInviter.size() - 2));
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …WithoutInviter.size - 2))");
                            break;
                    }
                    return message;
                } else if (containsMember(users, conversationsContext.ownUserId)) {
                    String message = this.context.getString(R.string.conversations_admin_message_group_single_member_addition_invitee,
                            resolveDisplayName(members, ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata));
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …        inviterMetadata))");
                    return message;
                } else {
                    // Bystander view: the inviter's name always comes first, followed by invitee
                    // names; here the users list is used unfiltered.
                    String message = null;
                    int size = users.size();
                    Context appContext;
                    int stringRes;
                    Object[] args;
                    // Sizes 1, 2 and 3 have their own strings; every other size goes to the
                    // default branch.
                    switch (size) {
                        case 1:
                            appContext = context;
                            stringRes = R.string.conversations_admin_message_group_single_member_addition_others;
                            args = new Object[2];
                            args[0] = resolveDisplayName(members, ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata);
                            args[1] = resolveDisplayName(members, (users.get(0)).metadata);
                            message = appContext.getString(
                                    stringRes,
                                    args);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …      users[0].metadata))");
                            break;
                        case 2:
                            appContext = context;
                            stringRes = R.string.conversations_admin_message_group_two_members_addition_others;
                            args = new Object[3];
                            args[0] = resolveDisplayName(members, ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata);
                            args[1] = resolveDisplayName(members, (users.get(0)).metadata);
                            args[2] = resolveDisplayName(members, (users.get(1)).metadata);
                            message = appContext.getString(
                                    stringRes,
                                    args);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …nnel, users[1].metadata))");
                            break;
                        // Same three arguments as for two users: the inviter plus the first two
                        // invitee names.
                        case 3:
                            appContext = context;
                            stringRes = R.string.conversations_admin_message_group_three_members_addition_others;
                            args = new Object[3];
                            args[0] = resolveDisplayName(members, ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata);
                            args[1] = resolveDisplayName(members, (users.get(0)).metadata);
                            args[2] = resolveDisplayName(members, (users.get(1)).metadata);
                            message = appContext.getString(
                                    stringRes,
                                    args);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …nnel, users[1].metadata))");
                            break;
                        // Example: five invitees give {inviter name, users[0] name, users[1] name,
                        // 3}.
                        default:
                            appContext = context;
                            stringRes = R.string.conversations_admin_message_group_many_members_addition_others;
                            args = new Object[4];
                            args[0] = resolveDisplayName(members, ((ConversationsGroupMemberAdditionAdminMessage)adminMessage).inviter.metadata);
                            args[1] = resolveDisplayName(members, (users.get(0)).metadata);
                            args[2] = resolveDisplayName(members, (users.get(1)).metadata);
                            args[3] = users.size() - 2;
                            message = appContext.getString(
                                    stringRes,
                                    args);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(\n     …adata), (users.size - 2))");
                            break;
                    }
                    return message;
                }
            }
            return null;
        }

        /**
         * True on the first invitee whose metadata id equals userId; each entry's metadata is
         * dereferenced, so none may be null.
         */
        private static boolean containsMember(List<GroupMember> users, String userId) {
            Iterator iterator = users.iterator();
            boolean any = false;
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((GroupMember)iterator.next()).metadata.id, userId)) {
                    any = true;
                    break;
                }
            }
            return any;
        }

        public MemberAdditionProvider(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }
    }

    /**
     * Comparing with areEqual keeps a null dialogType from throwing; it simply leaves all three
     * fields null.
     */
    public AdminMessageProviderStore(Context context, ConversationsContext conversationsContext) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(conversationsContext, "conversationsContext");
        if (Intrinsics.areEqual(conversationsContext.channel.dialogType, "group")) {
            this.groupCreationProvider = new GroupCreationProvider(context);
            this.memberLeavingProvider = new MemberLeavingProvider(context);
            this.memberAdditionProvider = new MemberAdditionProvider(context);
        }

    }
}
