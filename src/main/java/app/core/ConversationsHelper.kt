/*
 * Turns chat SDK messages into local conversation records, looks up a sender's contact in the
 * local database, and filters repeated LiveData values. toConversationsMessage derives a booking
 * id from the channel through getGroupBookingId before it picks a conversion by message type.
 */
package app.core

import com.sendbird.android.UserMessage
import com.sendbird.android.BaseMessage
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.net.ConnectivityManager
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun BaseMessage.toConversationsMessage(chatMembers: List<ConversationsUser>,
                                       groupChannel: GroupChannel,
                                       senderId: String?): ConversationsMessage? {
    // Returns null for messages that fail isConvertible and for message types other than the two
    // handled below.
    if (isConvertible()) {
        val groupBookingId = getGroupBookingId(chatMembers, groupChannel, senderId)
        return when (this) {
            is UserMessage -> toGroupMessage(groupChannel, chatMembers, groupBookingId)
            is ChatSourcePlain -> toPlainMessage(groupBookingId)
            else -> null
        }
    }
    return null
}

fun getSenderContact(profileId: String, senderMobile: String?, dialCode: String?): ContactDetailsForList {
    // Both parts are needed to build a number: dialCode "62" and senderMobile "812" give "+62812",
    // and a missing part gives "?".
    val countryDialCode = if (dialCode != null && senderMobile != null) "+$dialCode$senderMobile" else "?"

    val contact: ContactDetailsForList? =
            runBlocking {
                withContext(Dispatchers.IO) {
                    ConversationsRepository.getInstance()!!
                            .dataAccess.database.contactDao().getUserByProfileId(profileId)
                }
            }
    // With no stored contact, a fallback is built from the profile id and the formatted number.
    return contact ?: ContactDetailsForList(profileId,
            countryDialCode,
            "",
            countryDialCode)
}


private fun getGroupBookingId(members: List<ConversationsUser>, groupChannel: GroupChannel, senderId: String?): String {
    val channelData = groupChannel.getChannelData()
    var groupBookingId = channelData?.id ?: ""
    // For "group-booking" channels the channel url replaces the channel-data id, e.g. url "abc"
    // with members u1 (the sender) and u2 gives "abcu2"; with no other member the url alone is
    // used.
    if (groupChannel.customType == "group-booking") {
        groupBookingId = groupChannel.url
        // Group bookings append the id of the first member other than the sender
        val senderIdLocal = members.find { it.userId != senderId }?.userId ?: ""
        if (senderIdLocal.isNotEmpty())
            groupBookingId = "${groupBookingId}$senderIdLocal"
    }
    return groupBookingId
}

fun <T : Any> LiveData<T>.distinctLiveData(): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this, object : Observer<T> {
        var lastObject: T? = null
        var initialized = false
        override fun onChanged(currentObject: T?) {
            // The first value is always posted, including null, since there is nothing yet to
            // compare it with.
            if (!initialized) {
                initialized = true
            } else {
                when {
                    currentObject == null && lastObject != null -> {

                    }
                    // Later values equal to the previous one are dropped; a null after a non-null
                    // value falls through and is posted.
                    currentObject == lastObject -> {
                        return
                    }
                    else -> {
                    }
                }
            }
            lastObject = currentObject
            // postValue delivers on the main thread, so several posts made before it runs can
            // collapse into the last one.
            mediator.postValue(lastObject)
        }
    })
    return mediator
}
