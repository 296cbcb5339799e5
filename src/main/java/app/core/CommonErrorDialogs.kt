/*
 * Builds the app's standard bottom-sheet dialogs, provides clickable text spans that open the
 * terms and privacy pages in a web view, and maps each `AppIcons` getter to a drawable resource.
 * The three dialog builders live in the companion object and all return an `InfoBottomSheetDialog`
 * filled from string resources or caller text. The spans and icon getters are independent of the
 * dialogs and share no state with them.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.obvaria.app.initgps.R
import com.obvaria.asphalt.theming.Illustration

/**
 * An instance only serves as an `AppIcons` provider; the dialog builders need no instance because
 * they sit in the companion object.
 */
class CommonErrorDialogs : AppIcons {
    companion object {
        /**
         * Uses the retry label for the button, and passes `backPressListener` and the nullable
         * `onDismissAction` through unchanged, so the caller decides what retry and back do.
         */
        fun createServerErrorDialog(
            activity: Activity,
            backPressListener: () -> Unit,
            onDismissAction: (() -> Unit)?
        ): InfoBottomSheetDialog = InfoBottomSheetDialog(
            activity = activity,
            title = activity.getString(R.string.common_dialog_server_error_title),
            description = activity.getString(R.string.common_dialog_server_error_description),
            illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
            agreeText = activity.getString(R.string.common_dialog_button_text_retry),
            backPressListener = backPressListener,
            onDismissAction = onDismissAction
        )

        /**
         * Built the same way as the server error dialog; only the title, the description and the
         * illustration differ, and the button also reads as retry.
         */
        fun createNoNetworkDialog(
            activity: Activity,
            backPressListener: () -> Unit,
            onDismissAction: (() -> Unit)?
        ): InfoBottomSheetDialog = InfoBottomSheetDialog(
            activity = activity,
            title = activity.getString(R.string.common_dialog_no_network_title),
            description = activity.getString(R.string.common_dialog_no_network_description),
            illustration = Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
            agreeText = activity.getString(R.string.common_dialog_button_text_retry),
            backPressListener = backPressListener,
            onDismissAction = onDismissAction
        )

        /**
         * The caller's button listener is passed on as `onDismissAction`, back presses get an
         * empty listener, and the sheet is built cancelable; `icon` and `illustration` stay null
         * unless given.
         */
        fun createDialog(
            activity: Activity,
            title: String,
            description: String,
            buttonText: String,
            buttonClickListener: () -> Unit,
            icon: Int? = null,
            illustration: Illustration? = null
        ): InfoBottomSheetDialog = InfoBottomSheetDialog(
            activity = activity,
            title = title,
            description = description,
            icon = icon,
            illustration = illustration,
            agreeText = buttonText,
            backPressListener = {},
            onDismissAction = buttonClickListener,
            isCancelable = true
        )
    }

    /**
     * On a tap, starts a web intent on the held context, titled with the upper-cased label;
     * `toUpperCase()` follows the device's default locale.
     */
    class TermsOfServiceSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            context.startActivity(
                WebIntents.createWebIntent(
                    context,
                    "Terms of Service".toUpperCase(),
                    "https://www.ridehailing.example/app/chinh-sach-su-dung"
                )
            )
        }
    }

    /**
     * Works like `TermsOfServiceSpan` but opens the privacy page with its own upper-cased title.
     */
    class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            context.startActivity(
                WebIntents.createWebIntent(
                    context,
                    "Privacy Policy".toUpperCase(),
                    "https://www.ridehailing.example/app/bao-mat/"
                )
            )
        }
    }

    /**
     * Each icon getter returns a drawable id from the app's own resources, apart from the driver
     * pin.
     */
    override fun getPickupIcon(): Int = R.drawable.ic_point_pickup

    override fun getDestinationIcon(): Int = R.drawable.ic_point_pickup

    override fun getMerchantIcon(): Int = R.drawable.ic_point_merchant

    override fun getCustomerIcon(): Int = R.drawable.ic_point_consumer

    override fun getDriverIcon(): Int = R.drawable.ic_point_driver

    /**
     * The driver pin drawable comes from the asphalt theming library's resources, not the app's
     * `R`.
     */
    override fun getDriverPinIcon(): Int = com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_go_get

    override fun getBubbleIcon(): Int = R.drawable.ic_ongoing_order_bubble

    override fun getCarIcon(): Int = R.drawable.ic_point_car
}
