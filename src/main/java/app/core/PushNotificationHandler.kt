/*
 * Adapts push payloads, given as key-value metadata maps, to the PushHandler callbacks.
 * shouldShowNotification accepts a payload only if it has a type, a user id and an action URL, the
 * URL contains "typeform" and the type matches a fixed value. handleNotification builds an
 * auto-cancelling, low-priority notification. Tapping it opens the home screen with a web screen
 * on top, loaded at the action URL with the user id and name added as query parameters. A large
 * icon is fetched over HTTP when the payload names one, and action buttons are added when it lists
 * actions.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PushNotificationHandler(private val context: Context) : PushHandler {
    override fun getProviderName(): String = "clevertap"

    override fun getChannelName(): String {
        return ""
    }

    override fun getContext(): Context = context

    /**
     * True whenever the key is present in the metadata, whatever its value.
     */
    override fun isUninstallTracking(metadata: Map<String, *>): Boolean {
        return metadata.containsKey("")
    }

    /**
     * No payload is ever suppressed here.
     */
    override fun isSuppressed(metadata: Map<String, *>): Boolean {
        return false
    }

    /**
     * Flags the bundle as a dismissal and passes both metadata and bundle to copyPayloadToExtras
     * before handing the bundle to CleverTapAPI.createNotification.
     */
    override fun onNotificationDismissed(metadata: Map<String, *>) {
        val pushStats = Bundle()
        pushStats.putBoolean("", true)
        RegexUtil.copyPayloadToExtras(metadata, pushStats)
        CleverTapAPI.createNotification(context, pushStats)
    }

    override fun shouldShowNotification(metadata: Map<String, *>): Boolean {
        val mpType = metadata["mp_type"]
        val userId = metadata["user_id"]
        val actionUrl = metadata[""]

        // A missing key rejects the payload, which also keeps the String casts below from failing
        // on null; a present value that is not a String still throws ClassCastException.
        if (actionUrl == null || mpType == null || userId == null) return false
        // The match is case-sensitive, so a URL containing "TypeForm" is rejected.
        val isTypeFormLink = (actionUrl as String).contains("typeform", false)
        val isMatchingType = "" == mpType as String
        return isTypeFormLink && isMatchingType
    }

    override fun handleNotification(metadata: Map<String, *>): HandledNotification {
        // A missing or null title or message falls back to an empty string; a non-String value
        // throws.
        val notificationTitle: String = metadata["title"] as String? ?: ""
        val notificationText: String = metadata["message"] as String? ?: ""

        val builder = HandledNotification(context)
            .setAutoCancel(true)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)

        // Home goes in first and the web screen last, so getActivities starts the web screen on
        // top and Back returns to home.
        val resultPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(HomeIntents.createHomeIntent(context, null))
            val parsedActionUrl = Uri.parse(metadata[""] as String)
            // user_id and user_name are cast without checks, so both must be present as Strings or
            // building the notification throws.
            val userId = metadata["user_id"] as String
            val userName = metadata["user_name"] as String
            // Existing query parameters are kept, and userid and username are appended after them
            // with Uri.Builder encoding their values.
            val url = parsedActionUrl.buildUpon()
                .appendQueryParameter("userid", userId)
                .appendQueryParameter("username", userName)
                .build()
            addNextIntent(
                WebIntents.createWebIntent(
                    context,
                    "",
                    url.toString(),
                ).apply { putExtra("is_from_notification", true) }
            )
            // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is
            // reused and its extras are replaced by these.
            PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setContentIntent(resultPendingIntent)
            .setWhen(0)
            .setTicker(notificationText)
            .setStyle(NotificationFactory.createBigPictureStyle(notificationText, null))
            .setPriority(Notification.PRIORITY_LOW)

        // A null result from loadIcon leaves the notification without a large icon.
        if (metadata.containsKey("ico")) {
            val icon = metadata["ico"] as String
            loadIcon(icon)?.let { builder.setLargeIcon(it) }
        }

        if (metadata.containsKey("actions")) {
            // When actions are present, notification_id must be an Int or the cast throws; the
            // built actions receive that id.
            val notificationId = metadata["notification_id"] as Int
            val actions = NotificationFactory.parseActions(metadata)
            NotificationFactory.addActions(builder, NotificationFactory.buildActions(context, actions, notificationId))
        }

        return builder
    }

    /**
     * Token refreshes are ignored.
     */
    override fun onTokenRefreshed(metadata: Map<String, *>) {}

    override fun getChannelId(): String = "gojek_notification_channel"

    private companion object {
        /**
         * decodeString subtracts this from every shifted char, so the net change per char is shift
         * minus this value.
         */
        const val CHAR_OFFSET = 69
        const val ICON_URL = "http://static.wizrocket.com/android/ico//"

        /**
         * Returns null for a null or empty name. A value not starting with "http" (which also
         * covers https) is treated as a bare icon name, so "a.png" becomes ICON_URL followed by
         * "a.png".
         */
        fun loadIcon(iconUrl: String?): Bitmap? {
            if (TextUtils.isEmpty(iconUrl)) return null
            return try {
                var finalUrl = iconUrl!!
                if (!finalUrl.startsWith("http")) finalUrl = ICON_URL + finalUrl
                fetchBitmap(finalUrl)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        }

        fun fetchBitmap(url: String): Bitmap? {
            url.replace("///", "/", false)
            url.replace("//", "/", false)
            url.replace("http:/", "http://", false)
            url.replace(
                decodeString(false, 7, charArrayOf(), 164, 7).intern(),
                decodeString(false, 8, charArrayOf(), 158, 2).intern(),
                false
            )

            val client = URL(url).openConnection() as HttpURLConnection
            // An IOException during connect or read yields null, and disconnect runs in finally
            // with its own errors only printed.
            return try {
                client.doInput = true
                client.connect()
                // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                // image.
                BitmapFactory.decodeStream(client.inputStream)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                try {
                    client.disconnect()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }

        // Shifts each encoded char, rotates the result left by `rotation` and optionally reverses it.
        fun decodeString(reverse: Boolean, length: Int, encoded: CharArray, shift: Int, rotation: Int): String {
            // encoded must hold at least length chars and rotation must not exceed length, or the
            // array accesses throw.
            val decodedString = CharArray(length)
            for (i in 0 until length) {
                // With shift 70, each char rises by 70 - 69 = 1, so 'a' becomes 'b'.
                decodedString[i] = encoded[i] + shift
                decodedString[i] = decodedString[i] - CHAR_OFFSET
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(decodedString, 0, copy, 0, length)
                // The first rotation chars move to the end: "abcde" with rotation 2 becomes
                // "cdeab".
                System.arraycopy(copy, 0, decodedString, length - rotation, rotation)
                System.arraycopy(copy, rotation, decodedString, 0, length - rotation)
            }
            // Reversal runs after rotation, so "cdeab" is returned as "baedc".
            if (reverse)
                return CharArray(length) { idx -> decodedString[length - idx - 1] }.joinToString("")
            return decodedString.joinToString("")
        }
    }
}
