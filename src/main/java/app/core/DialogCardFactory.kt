/*
 * Builds the app's dialog cards and its full-screen card, each with a fixed illustration, from
 * string resources or caller texts, and attaches the caller's callbacks. The no-network and
 * server-error dialogs both offer a retry button. The no-network dialog sends its second button to
 * openSettings, which starts system settings only when some activity can handle that intent.
 * createMessageDialog goes through createSingleActionDialog, so its button and its dismiss share
 * one callback. createFullScreenCard inflates a layout, fills its title and content text views and
 * sizes the card from the screen height.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import com.obvaria.app.initgps.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.asphalt.theming.Illustration

/**
 * Retry goes to the caller's listener, but the settings button is wired here to openSettings, not
 * to any caller callback.
 */
fun createNoNetworkDialog(
    context: Context,
    retryButtonClickListener: () -> Unit,
    userDismissListener: () -> Unit
): PositiveNegativeDialogCard {
    val dialogTitle = context.getString(R.string.common_dialog_no_network_title)
    val dialogDescription = context.getString(R.string.common_dialog_no_network_description)
    val dialogCard =
        PositiveNegativeDialogCard(
            context,
            dialogTitle,
            dialogDescription,
            Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
            context.getString((R.string.common_dialog_button_retry_text)),
            retryButtonClickListener,
            context.getString((R.string.common_dialog_button_settings_text)),
            {
                openSettings(context)
            }
        )
    // Dismissal gets its own listener, separate from retry, so callers can tell a dismiss from a
    // retry press.
    dialogCard.userDismissListener = userDismissListener
    return dialogCard
}

/**
 * Same retry and dismiss wiring as the no-network dialog, but with only one button, so there is no
 * settings route.
 */
fun createServerErrorDialog(
    context: Context,
    retryButtonClickListener: () -> Unit,
    userDismissListener: () -> Unit
): SingleActionDialogCard {
    val dialogTitle = context.getString((R.string.common_dialog_something_went_wrong_title))
    val dialogDescription = context.getString((R.string.common_dialog_something_went_wrong_description))
    val dialogCard =
        SingleActionDialogCard(
            context,
            dialogTitle,
            dialogDescription,
            Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
            context.getString((R.string.common_dialog_button_retry_text)),
            retryButtonClickListener
        )
    dialogCard.userDismissListener = userDismissListener
    return dialogCard
}

fun createSingleActionDialog(
    context: Context,
    title: String,
    description: String,
    ctaText: String,
    buttonClickListener: () -> Unit
): SingleActionDialogCard {
    // The button listener is also set as userDismissListener, so dismissing the dialog has the
    // same effect as pressing its button.
    return SingleActionDialogCard(
        context,
        title,
        description,
        Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
        ctaText,
        buttonClickListener
    ).apply { userDismissListener = buttonClickListener }
}

/**
 * A single-action message dialog for texts that may be missing (e.g. server error title and
 * message); missing texts show as empty.
 */
fun createMessageDialog(
    context: Context,
    title: String?,
    message: String?,
    ctaText: String,
    buttonClickListener: () -> Unit
): SingleActionDialogCard = createSingleActionDialog(context, title.orEmpty(), message.orEmpty(), ctaText, buttonClickListener)

fun createFullScreenCard(
    activity: Activity,
    title: String,
    text: String
): FullScreenCard {
    // Inflated with no parent view; the resulting view is handed to FullScreenCard as its content.
    val contentViewTemp =
        activity.layoutInflater.inflate(R.layout.full_screen_dialog_card_layout, null)

    val textViewTitle = contentViewTemp.findViewById<TextView>(com.obrivia.app.R.id.txt_title)
    textViewTitle.text = title
    val textViewContent = contentViewTemp.findViewById<TextView>(com.obrivia.app.R.id.txt_content)
    textViewContent.text = text

    // Uses the system display metrics and multiplies before dividing, so integer math keeps 80
    // percent, e.g. 2000 px tall gives 2000 * 80 / 100 = 1600 px.
    val height = Resources.getSystem().displayMetrics.heightPixels * 80 / 100

    return FullScreenCard(activity, contentViewTemp, height, true)
}

fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_SETTINGS)
    // resolveActivity is checked first because startActivity throws ActivityNotFoundException when
    // no activity handles the intent.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        // Fallback when nothing resolves: the user gets a long toast instead of a crash.
        val toast = Toast.makeText(context, "Unable to open settings", Toast.LENGTH_LONG)
        toast.show()
        toast.show()
    }
}
