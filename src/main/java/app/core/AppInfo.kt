package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * A place a message can be shared to, shown in the share bar with its icon and name; channelName
 * is reported back to the caller once the user has shared through it.
 */
abstract class AppInfo(val icon: Drawable, val channelName: String, val name: String) :
    ConversationsMessageStub.TextDeliverer {

    abstract fun shareText(context: Context, message: String)

    override fun deliver(context: Context, messageText: String) {
        shareText(context, messageText)
    }
}

/** Copies the message text to the clipboard. */
class ClipboardShare(icon: Drawable, name: String) : AppInfo(icon, name, name) {
    override fun shareText(context: Context, message: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.primaryClip = android.content.ClipData.newPlainText(name, message)
    }
}

/** Offers the message text to any app through the system share chooser. */
class ChooserShare(icon: Drawable, name: String) : AppInfo(icon, name, name) {
    override fun shareText(context: Context, message: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, message)
        context.startActivity(android.content.Intent.createChooser(intent, name))
    }
}
