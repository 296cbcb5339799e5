package com.obvaria.gopay.chat

import rx.subjects.PublishSubject

/**
 * Sends a transfer's chat message to a phone number; each result is published on [results].
 */
class ChatSendMessageToPhoneNumber(val results: PublishSubject<ChatMessageModel?>) {

    /**
     * One send result: a success with the chat's channel id, or a failure with an optional error text.
     */
    class ChatMessageModel(val isSuccess: Boolean, val channelId: String, val error: String?)
}
