/*
 * Represents one chat message with its sender, creation time, chat id, read-receipt state and
 * optional data and custom type, and carries it between Android components as a Parcelable. It
 * extends ChatItem and covers every field in equals, hashCode and toString, comparing nullable
 * fields with null-safe equality. writeToParcel and the Parcel constructor share one field order
 * that must not drift apart, and CREATOR rebuilds instances from a Parcel.
 */
package com.obvaria.conversations.database.chats

import android.os.Parcel
import android.os.Parcelable

import app.core.ChatItem
import com.obvaria.conversations.utils.ConversationsConstants

/**
 * readReceipt starts as the PENDING state's value. messageData and customType default to an empty
 * string but may also hold null.
 */
data class ConversationsMessage(
    @JvmField var messageId: String = "",
    @JvmField var messageText: String = "",
    @JvmField var messageSender: ConversationsUser? = null,
    @JvmField var createdTimestamp: Long = 0,
    @JvmField var createdDate: String = "",
    @JvmField var createdTime: String = "",
    @JvmField var chatId: String = "",
    @JvmField var readReceipt: Int = ConversationsConstants.ConversationsReadReceiptState.PENDING.value,
    @JvmField var messageData: String? = "",
    @JvmField var customType: String? = ""

) : ChatItem(), Parcelable {

    /**
     * Reads the ten fields in writeToParcel's order, rebuilding the sender with
     * ConversationsUser's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ConversationsUser::class.java.classLoader),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Two messages are equal only when every field matches; the sender is compared by its own
     * equals, and null equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConversationsMessage

        if (messageId != other.messageId) return false
        if (messageText != other.messageText) return false
        if (messageSender != other.messageSender) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (createdDate != other.createdDate) return false
        if (createdTime != other.createdTime) return false
        if (chatId != other.chatId) return false
        if (readReceipt != other.readReceipt) return false
        if (messageData != other.messageData) return false
        return customType == other.customType
    }

    /**
     * Uses the same fields as equals, so equal messages hash alike. A null sender, data or custom
     * type adds 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + messageText.hashCode()
        result = 31 * result + (messageSender?.hashCode() ?: 0)
        result = 31 * result + createdTimestamp.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + readReceipt.hashCode()
        result = 31 * result + (messageData?.hashCode() ?: 0)
        result = 31 * result + (customType?.hashCode() ?: 0)
        return result
    }

    /**
     * Passes flags on to the sender's own writeToParcel. A null messageData or customType is
     * written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(messageText)
        parcel.writeParcelable(messageSender, flags)
        parcel.writeLong(createdTimestamp)
        parcel.writeString(createdDate)
        parcel.writeString(createdTime)
        parcel.writeString(chatId)
        parcel.writeInt(readReceipt)
        parcel.writeString(messageData)
        parcel.writeString(customType)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field by name, and the sender appears through its own toString.
     */
    override fun toString(): String {
        return "ConversationsMessage(" +
                "messageId=$messageId, " +
                "messageText=$messageText, " +
                "messageSender=$messageSender, " +
                "createdTimestamp=$createdTimestamp, " +
                "createdDate=$createdDate, " +
                "createdTime=$createdTime, " +
                "chatId=$chatId, " +
                "readReceipt=$readReceipt, " +
                "messageData=$messageData, " +
                "customType=$customType)"
    }

    companion object {
        /**
         * The platform uses this to rebuild messages from a Parcel and to allocate typed arrays of
         * them.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationsMessage> {
            override fun createFromParcel(parcel: Parcel): ConversationsMessage {
                return ConversationsMessage(parcel)
            }

            // Every slot starts as null until the caller fills it.
            override fun newArray(size: Int): Array<ConversationsMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
