/*
 * Closed-style set of conversation kinds: one person, a group tied to a chat dialog, or a channel
 * keyed by a URL. Each subclass is an immutable value holder with public final fields.
 * Constructors reject null for most fields, and equals, hashCode and toString are written out
 * field by field so instances can be compared, used as map keys and logged. Groups and channels
 * hold lists of Individual, so their equality depends on Individual.equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;

import java.util.List;

//a chat conversation can be an individual conversation
public abstract class Conversation {
    /**
     * Private, so subclasses must go through the byte overload below.
     */
    private Conversation() {
    }

    /**
     * The byte argument is ignored; it only routes subclass construction to the private
     * constructor, which is why each subclass passes (byte) 0.
     */
    public Conversation(byte b) {
        this();
    }

    /**
     * One person in a conversation; isSelf marks the entry for the current user.
     */
    public static final class Individual extends Conversation {
        public final String uid;
        public final String sendbirdUid;
        public final String name;
        public final String phoneNumber;
        public final String photoUrl;
        public final boolean isSelf;

        /**
         * Convenience form that sets isSelf to false.
         */
        public Individual(String uid, String sendbirdUid, String name, String phoneNumber, String photoUrl) {
            this(uid, sendbirdUid, name, phoneNumber, photoUrl, false);
        }

        public Individual(String uid, String sendbirdUid, String name, String phoneNumber, String photoUrl, boolean isSelf) {
            super((byte) 0);
            // These checks fail right away on null; sendbirdUid is the one string not checked, so
            // it may be null and equals and hashCode allow for that.
            Intrinsics.checkNotNull(uid, "uid");
            Intrinsics.checkNotNull(name, "name");
            Intrinsics.checkNotNull(phoneNumber, "phoneNumber");
            Intrinsics.checkNotNull(photoUrl, "photoUrl");
            this.uid = uid;
            this.sendbirdUid = sendbirdUid;
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.photoUrl = photoUrl;
            this.isSelf = isSelf;
        }

        @Override
        public final boolean equals(Object obj) {
            // Same reference returns true at once; otherwise a non-Individual is unequal and all
            // six fields must match, with null-safe string comparison.
            if (this != obj) {
                if (!(obj instanceof Individual)) {
                    return false;
                }
                Individual individual = (Individual) obj;
                if (!Intrinsics.areEqual(this.uid, individual.uid) || !Intrinsics.areEqual(this.sendbirdUid, individual.sendbirdUid) || !Intrinsics.areEqual(this.name, individual.name) || !Intrinsics.areEqual(this.phoneNumber, individual.phoneNumber) || !Intrinsics.areEqual(this.photoUrl, individual.photoUrl) || this.isSelf != individual.isSelf) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order, multiplying by 31 after each and counting
            // null as 0, so it agrees with equals.
            String uid = this.uid;
            int i = 0;
            int hashCode = (uid != null ? uid.hashCode() : 0) * 31;
            String sendbirdUid = this.sendbirdUid;
            int hashCode2 = (hashCode + (sendbirdUid != null ? sendbirdUid.hashCode() : 0)) * 31;
            String name = this.name;
            hashCode2 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
            String phoneNumber = this.phoneNumber;
            hashCode2 = (hashCode2 + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
            String photoUrl = this.photoUrl;
            if (photoUrl != null) {
                i = photoUrl.hashCode();
            }
            // isSelf adds 1 or 0 after the last multiply; with all five strings empty (hash 0)
            // this yields 1 for isSelf true and 0 for false.
            i = ((hashCode2 + i) * 31) + (this.isSelf ? 1 : 0);
            return i;
        }

        @Override
        public final String toString() {
            // Renders every field by name, for example Individual(uid=a, sendbirdUid=null, name=b,
            // phoneNumber=c, photoUrl=d, isSelf=false).
            StringBuilder stringBuilder = new StringBuilder("Individual(uid=");
            stringBuilder.append(this.uid);
            stringBuilder.append(", sendbirdUid=");
            stringBuilder.append(this.sendbirdUid);
            stringBuilder.append(", name=");
            stringBuilder.append(this.name);
            stringBuilder.append(", phoneNumber=");
            stringBuilder.append(this.phoneNumber);
            stringBuilder.append(", photoUrl=");
            stringBuilder.append(this.photoUrl);
            stringBuilder.append(", isSelf=");
            stringBuilder.append(this.isSelf);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    //a chat conversation can be a group conversation
    public static final class Group extends Conversation {
        public final String uid;
        public final String name;
        public final List<Individual> members;
        public final ConversationsChatDialog chatDialog;

        /**
         * The members list is kept as passed, not copied, so later changes to it show up in equals
         * and hashCode.
         */
        public Group(String uid, String name, List<Individual> list, ConversationsChatDialog conversationsChatDialog) {
            super((byte) 0);
            Intrinsics.checkNotNull(uid, "uid");
            Intrinsics.checkNotNull(name, "name");
            Intrinsics.checkNotNull(list, "members");
            Intrinsics.checkNotNull(conversationsChatDialog, "chatDialog");
            this.uid = uid;
            this.name = name;
            this.members = list;
            this.chatDialog = conversationsChatDialog;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Group)) {
                    return false;
                }
                Group group = (Group) obj;
                // Members are compared with List.equals, which is order-sensitive and uses
                // Individual.equals on each pair; the dialog uses its own equals.
                if (!Intrinsics.areEqual(this.uid, group.uid) || !Intrinsics.areEqual(this.name, group.name) || !Intrinsics.areEqual(this.members, group.members) || !Intrinsics.areEqual(this.chatDialog, group.chatDialog)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Unlike Individual, the last field is added without a final multiply: with empty uid
            // and name (hash 0) and an empty members list (hash 1), the result is 0*31, then 0*31,
            // then 1*31 = 31, plus the dialog's hash.
            String uid = this.uid;
            int i = 0;
            int hashCode = (uid != null ? uid.hashCode() : 0) * 31;
            String name = this.name;
            hashCode = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
            List<Individual> list = this.members;
            hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            ConversationsChatDialog conversationsChatDialog = this.chatDialog;
            if (conversationsChatDialog != null) {
                i = conversationsChatDialog.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("Group(uid=");
            stringBuilder.append(this.uid);
            stringBuilder.append(", name=");
            stringBuilder.append(this.name);
            stringBuilder.append(", members=");
            stringBuilder.append(this.members);
            stringBuilder.append(", chatDialog=");
            stringBuilder.append(this.chatDialog);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    //a chat conversation can be a channel conversation
    public static final class Channel extends Conversation {
        public final String uid;
        public final String sendbirdUrl;
        public final String createdBy;
        public final List<Individual> members;

        /**
         * All four arguments are null-checked; members is stored as passed, like in Group.
         */
        public Channel(String uid, String sendbirdUrl, String createdBy, List<Individual> list) {
            super((byte) 0);
            Intrinsics.checkNotNull(uid, "uid");
            Intrinsics.checkNotNull(sendbirdUrl, "sendbirdUrl");
            Intrinsics.checkNotNull(createdBy, "createdBy");
            Intrinsics.checkNotNull(list, "members");
            this.uid = uid;
            this.sendbirdUrl = sendbirdUrl;
            this.createdBy = createdBy;
            this.members = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Channel)) {
                    return false;
                }
                Channel channel = (Channel) obj;
                // Membership equality is order-sensitive, so the same people in a different order
                // make two channels unequal.
                if (!Intrinsics.areEqual(this.uid, channel.uid) || !Intrinsics.areEqual(this.sendbirdUrl, channel.sendbirdUrl) || !Intrinsics.areEqual(this.createdBy, channel.createdBy) || !Intrinsics.areEqual(this.members, channel.members)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same fold as Group: with empty uid, sendbirdUrl and createdBy and an empty list, the
            // result is 31 times 0 three times, then plus 1, giving 1.
            String uid = this.uid;
            int i = 0;
            int hashCode = (uid != null ? uid.hashCode() : 0) * 31;
            String sendbirdUrl = this.sendbirdUrl;
            hashCode = (hashCode + (sendbirdUrl != null ? sendbirdUrl.hashCode() : 0)) * 31;
            String createdBy = this.createdBy;
            hashCode = (hashCode + (createdBy != null ? createdBy.hashCode() : 0)) * 31;
            List<Individual> list = this.members;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("Channel(uid=");
            stringBuilder.append(this.uid);
            stringBuilder.append(", sendbirdUrl=");
            stringBuilder.append(this.sendbirdUrl);
            stringBuilder.append(", createdBy=");
            stringBuilder.append(this.createdBy);
            stringBuilder.append(", members=");
            stringBuilder.append(this.members);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
