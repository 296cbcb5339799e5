package app.core

import android.support.annotation.DrawableRes

/**
 * Settings of group booking chats: the SendBird channel type of booking channels, the icon of
 * their notifications, the deeplink prefix that opens one channel, the deeplink of the booking
 * summary, and how long connecting to chat may take.
 */
class GroupBookingConfig(
    val timeoutMillis: Long,
    val channelType: String,
    @DrawableRes val notificationIcon: Int,
    val chatUriPrefix: String,
    val summaryUri: String
)
