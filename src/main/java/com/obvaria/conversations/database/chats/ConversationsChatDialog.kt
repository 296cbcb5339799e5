/*
 * Holds one chat dialog (its id, members, name, last message, unread count, image, creator, type,
 * URL and creation time) and passes it between Android components as a Parcelable. Equality treats
 * the member list as unordered and matches members by user id and name. hashCode folds in only the
 * set of user ids, so lists in a different order hash alike. writeToParcel and the Parcel
 * constructor must keep the same field order, and the platform uses CREATOR to rebuild instances.
 * A small nested LabelResolver turns a string resource id into text.
 */
package com.obvaria.conversations.database.chats

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import app.core.LabelResolver

data class ConversationsChatDialog(
    @JvmField var dialogId: String = "",
    @JvmField var usersList: List<ConversationsUser> = ArrayList(),
    @JvmField var chatDialogName: String = "",
    @JvmField var dialogLastMessage: ConversationsMessage? = null,
    @JvmField var dialogUnreadCount: Int = 0,
    @JvmField var dialogImage: String = "",
    @JvmField var dialogCreatedBy: String = "",
    @JvmField var dialogType: String = "",
    @JvmField var dialogChatUrl: String = "",
    @JvmField var dialogCreatedAt: Long = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationsChatDialog

        if (dialogId != other.dialogId) return false
        if (chatDialogName != other.chatDialogName) return false
        if (dialogLastMessage != other.dialogLastMessage) return false
        if (dialogUnreadCount != other.dialogUnreadCount) return false
        if (dialogImage != other.dialogImage) return false
        if (dialogChatUrl != other.dialogChatUrl) return false
        if (dialogCreatedBy != other.dialogCreatedBy) return false
        if (dialogType != other.dialogType) return false
        if (dialogCreatedAt != other.dialogCreatedAt) return false
        // Both lists are joined and grouped by userId, and a group is dropped when its first two
        // names match; the dialogs are equal only if no group remains. For example, [(1,a),(2,b)]
        // against [(2,b),(1,a)] gives 1→[a,a] and 2→[b,b], both are dropped, so order does not
        // matter. If the other list had (2,c) instead, group 2→[b,c] would stay and the result
        // would be false.
        if (usersList.size != other.usersList.size) return false
        // every user id must appear in both lists with the same name
        return ((usersList + other.usersList)
            .groupBy { it.userId }
            .mapValues { it.value.map { user -> user.userName } }
            .filterNot { it.value.size != 1 && it.value[0] == it.value[1] }
            .isEmpty())

    }

    override fun hashCode(): Int {
        var result = dialogId.hashCode()
        // Only the user ids enter the hash, as a set, so member order and names do not change it.
        result = 31 * result + usersList.map { it.userId }.toSet().hashCode()
        result = 31 * result + chatDialogName.hashCode()
        // A null last message adds 0.
        result = 31 * result + (dialogLastMessage?.hashCode() ?: 0)
        result = 31 * result + dialogUnreadCount
        result = 31 * result + dialogImage.hashCode()
        result = 31 * result + dialogCreatedBy.hashCode()
        result = 31 * result + dialogType.hashCode()
        result = 31 * result + dialogChatUrl.hashCode()
        result = 31 * result + dialogCreatedAt.hashCode()
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The users list is rebuilt
     * through ConversationsUser.CREATOR and the last message with its class's loader.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ConversationsUser.CREATOR),
        parcel.readString(),
        parcel.readParcelable(ConversationsMessage::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }


    /**
     * Writes in the order the Parcel constructor reads, so adding or moving a field needs the same
     * change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogId)
        parcel.writeTypedList(usersList)
        parcel.writeString(chatDialogName)
        parcel.writeParcelable(dialogLastMessage, 0)
        parcel.writeInt(dialogUnreadCount)
        parcel.writeString(dialogImage)
        parcel.writeString(dialogCreatedBy)
        parcel.writeString(dialogType)
        parcel.writeString(dialogChatUrl)
        parcel.writeLong(dialogCreatedAt)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationsChatDialog> {
            override fun createFromParcel(parcel: Parcel): ConversationsChatDialog {
                return ConversationsChatDialog(parcel)
            }

            override fun newArray(size: Int): Array<ConversationsChatDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Resolves a string resource id to text through the given Resources whenever a label is
     * needed.
     */
    class StringResourceText(@androidx.annotation.StringRes private val stringResId: Int) :
        LabelResolver {
        override fun resolveLabel(resources: Resources): String {
            return resources.getString(stringResId)
        }
    }

}
