package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.chats.ConversationsChatDialog;

import java.util.List;

//a chat conversation can be an individual conversation
public abstract class Conversation {
    private Conversation() {
    }

    public Conversation(byte b) {
        this();
    }

    public static final class Individual extends Conversation {
        public final String uid;
        public final String sendbirdUid;
        public final String name;
        public final String phoneNumber;
        public final String photoUrl;
        public final boolean isSelf;

        public Individual(String str, String str2, String str3, String str4, String str5) {
            this(str, str2, str3, str4, str5, false);
        }

        public Individual(String str, String str2, String str3, String str4, String str5, boolean z) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "uid");
            Intrinsics.checkNotNull(str3, "name");
            Intrinsics.checkNotNull(str4, "phoneNumber");
            Intrinsics.checkNotNull(str5, "photoUrl");
            this.uid = str;
            this.sendbirdUid = str2;
            this.name = str3;
            this.phoneNumber = str4;
            this.photoUrl = str5;
            this.isSelf = z;
        }

        @Override
        public final boolean equals(Object obj) {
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
            String str = this.uid;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.sendbirdUid;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.name;
            hashCode2 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.phoneNumber;
            hashCode2 = (hashCode2 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.photoUrl;
            if (str5 != null) {
                i = str5.hashCode();
            }
            i = ((hashCode2 + i) * 31) + (this.isSelf ? 1 : 0);
            return i;
        }

        @Override
        public final String toString() {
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

        public Group(String str, String str2, List<Individual> list, ConversationsChatDialog conversationsChatDialog) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "uid");
            Intrinsics.checkNotNull(str2, "name");
            Intrinsics.checkNotNull(list, "members");
            Intrinsics.checkNotNull(conversationsChatDialog, "chatDialog");
            this.uid = str;
            this.name = str2;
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
                if (!Intrinsics.areEqual(this.uid, group.uid) || !Intrinsics.areEqual(this.name, group.name) || !Intrinsics.areEqual(this.members, group.members) || !Intrinsics.areEqual(this.chatDialog, group.chatDialog)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.uid;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.name;
            hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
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

        public Channel(String str, String str2, String str3, List<Individual> list) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "uid");
            Intrinsics.checkNotNull(str2, "sendbirdUrl");
            Intrinsics.checkNotNull(str3, "createdBy");
            Intrinsics.checkNotNull(list, "members");
            this.uid = str;
            this.sendbirdUrl = str2;
            this.createdBy = str3;
            this.members = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Channel)) {
                    return false;
                }
                Channel channel = (Channel) obj;
                if (!Intrinsics.areEqual(this.uid, channel.uid) || !Intrinsics.areEqual(this.sendbirdUrl, channel.sendbirdUrl) || !Intrinsics.areEqual(this.createdBy, channel.createdBy) || !Intrinsics.areEqual(this.members, channel.members)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.uid;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.sendbirdUrl;
            hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.createdBy;
            hashCode = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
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
