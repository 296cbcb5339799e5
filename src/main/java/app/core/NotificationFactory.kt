/*
 * Turns push payload data into notification parts. It builds NotificationCompat builders with
 * sound, vibration, style and a tap intent, parses a JSON action list from the payload, and turns
 * actions that have both a label and a deep link into view-intent buttons. It also fetches an
 * image over HTTP as a Bitmap. The output of parseActions fits buildActions, whose output fits
 * addActions or buildNotification. downloadBitmap rewrites the URL text before connecting, using
 * strings that decryptString derives from decryptionKeys.
 */
package app.core

import android.support.v4.app.NotificationCompat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.obvaria.notification.receiver.NotificationAction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object NotificationFactory {
    private const val CHANNEL_ID = "gojek_notification_channel"

    fun createBigPictureStyle(message: String, bitmap: Bitmap?): NotificationCompat.Style {
        // A bitmap gives a big-picture style with the message as summary; null gives expandable
        // big text, which is what both builders here get, since they pass null.
        return bitmap?.let {
            NotificationCompat.BigPictureStyle().bigPicture(it).setSummaryText(message)
        } ?: NotificationCompat.BigTextStyle().bigText(message)
    }

    fun downloadBitmap(url: String?): Bitmap? {
        if (url == null) return null

        val formattedUrl =
            url.replace("///", "/")
                .replace("//", "/")
                .replace("http:/", "http://")
                .replace(
                    decryptString(intArrayOf(-2093394592, 2083133348, 2471475, -1221544503), 7).intern(),
                    decryptString(
                        intArrayOf(-2093394592, 2083133348, 1532656190, 1107035033),
                        8
                    )
                        .intern()
                )

        // Declared outside the try so finally can disconnect it both after decoding and after an
        // IOException.
        var connection: HttpURLConnection? = null
        return try {
            val newUrl = URL(formattedUrl)
            connection = newUrl.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            // decodeStream returns null for bytes it cannot decode, so callers get null both for
            // that case and for network errors.
            BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            // A malformed URL also lands here, because MalformedURLException is an IOException;
            // other exceptions propagate.
            null
        } finally {
            connection?.disconnect()
        }
    }

    fun buildActions(
        context: Context,
        notificationActionList: List<NotificationAction>,
        notificationId: Int
    ): List<NotificationCompat.Action> {
        // filter
        val actionFiltered = notificationActionList.filter {
            // Drops actions that lack either a label or a deep link, so every action reaching
            // getAction from here has a non-empty deep link.
            !it.cta.isNullOrEmpty() && !it.deepLink.isNullOrEmpty()
        }

        // build actions
        return actionFiltered.map {
            val actionText = it.cta
            val intent = it.deepLink

            // Every button carries the same notification id as an extra.
            getAction(context, actionText, intent, notificationId)
        }
    }

    fun addActions(
        builder: NotificationCompat.Builder,
        actions: List<NotificationCompat.Action>
    ) {
        // Below Lollipop, no buttons are added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        actions.forEach {
            builder.addAction(it)
        }
    }

    fun parseActions(payload: Map<String, Any?>): List<NotificationAction> {
        // A missing key gives null; a non-String value under "actions" makes this cast throw
        // ClassCastException.
        val actionString = payload["actions"] as String?
        val gson = Gson()

        // Missing or empty text yields an empty list; otherwise Gson reads a JSON array into
        // NotificationAction objects, and malformed JSON throws from fromJson.
        return if (actionString.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val listOfActions = object : TypeToken<List<NotificationAction>>() {}.type
            gson.fromJson(actionString, listOfActions)
        }
    }

    private fun getAction(
        context: Context,
        text: String?,
        deeplink: String?,
        notificationId: Int
    ): NotificationCompat.Action {
        val intent =
            Intent().apply {
                action = Intent.ACTION_VIEW
                data =
                    if (!deeplink.isNullOrEmpty()) {
                        Uri.parse(deeplink)
                    } else {
                        // Fallback target when no deep link is given.
                        Uri.parse("exampleapp://home")
                    }

                putExtra("notification_id", notificationId)
            }

        // The request code is the current time cut to Int, so buttons built in different
        // milliseconds get separate PendingIntents instead of one updating another under
        // FLAG_UPDATE_CURRENT.
        val openIntent =
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // Icon 0 means the button has no icon resource.
        return NotificationCompat.Action.Builder(0, text, openIntent)
            .build()
    }

    fun buildNotification(
        title: String,
        message: String,
        intentToLaunchOnNotifClick: Intent,
        actions: List<NotificationCompat.Action>,
        context: Context
    ): NotificationCompat.Builder {
        // On Android O and later, showNotification replaces this channel id with the handler's
        // channel.
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
        // Looking up the default sound can throw at runtime; that failure is logged and the
        // notification is built without sound.
        try {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } catch (ex: RuntimeException) {
            Logger.debug(ex)
        }
        // The pattern alternates off and on times in ms: wait 1000 ms, then vibrate 1000 ms.
        builder.setVibrate(longArrayOf(1000, 1000))
        addActions(builder, actions)

        // Request code 0 with FLAG_UPDATE_CURRENT means each call with an equal intent updates one
        // shared PendingIntent, so earlier notifications built this way open with the newest
        // extras.
        val pendingIntentOnNotifClick =
            PendingIntent.getActivity(
                context,
                0,
                intentToLaunchOnNotifClick,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Priority 2 is the maximum level, setWhen(0) sets the timestamp to the epoch start, and
        // auto-cancel removes the notification when it is tapped.
        return builder.setContentTitle(title)
            .setContentText(message)
            .setStyle(createBigPictureStyle(message, null))
            .setSubText(message)
            .setPriority(2)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntentOnNotifClick)
    }

    fun buildNotificationWithoutActions(
        title: String,
        message: String,
        intentToLaunchOnNotifClick: Intent,
        context: Context
    ): NotificationCompat.Builder {
        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)
        try {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } catch (ex: RuntimeException) {
            Logger.debug(ex)
        }
        builder.setVibrate(longArrayOf(1000, 1000))

        // Request code 101 differs from buildNotification's 0, so tap intents from the two
        // builders do not update each other.
        val pendingIntentOnNotifClick =
            PendingIntent.getActivity(
                context,
                101,
                intentToLaunchOnNotifClick,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        return builder.setContentTitle(title)
            .setContentText(message)
            .setStyle(createBigPictureStyle(message, null))
            .setSubText(message)
            .setPriority(2)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntentOnNotifClick)
    }

    /**
     * decryptString copies this array on each call, so whatever the transform does to the key
     * leaves these values unchanged.
     */
    private val decryptionKeys =
        intArrayOf(
            1135862000,
            1043414789,
            -1015516650,
            -1386617461,
            -162127614,
            -995430461,
            1349627184,
            -518457990,
            847891467,
            161274124,
            1351554440,
            2144945264,
            -1604221421,
            747294475,
            323376157,
            -889548751,
            958029427,
            774120006
        )

    /**
     * Each pair of Ints is split into four 16-bit chars, high half before low half, passed through
     * BlockTransform.transform with the key copy and false, and written out in order. The array
     * must have an even size. For example, four Ints make two blocks and eight chars, of which a
     * decryptedLength of 7 keeps the first seven.
     */
    private fun decryptString(encryptedChars: IntArray, decryptedLength: Int): String {
        val buffer = CharArray(4)
        // Two chars per Int, so the output is twice the input length, and a decryptedLength above
        // that throws.
        val decryptedBuffer = CharArray(encryptedChars.size shl 1)
        val key = decryptionKeys.clone()
        var i =
            0
        val to = encryptedChars.size
        while (i < to) {
            buffer[0] = (encryptedChars[i] ushr 16).toChar()
            buffer[1] = (encryptedChars[i] and 0xFFFF).toChar()
            buffer[2] = (encryptedChars[i + 1] ushr 16).toChar()
            buffer[3] = (encryptedChars[i + 1] and 0xFFFF).toChar()
            BlockTransform.transform(buffer, key, false)
            decryptedBuffer[i shl 1] = buffer[0]
            decryptedBuffer[(i shl 1) + 1] = buffer[1]
            decryptedBuffer[(i shl 1) + 2] = buffer[2]
            decryptedBuffer[(i shl 1) + 3] = buffer[3]
            i += 2
        }
        return String(decryptedBuffer, 0, decryptedLength)
    }
}
