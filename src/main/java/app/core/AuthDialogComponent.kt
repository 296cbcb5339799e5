/*
 * Implements two AuthFlow screens that each show a view inside a DialogCard from show() and return
 * themselves, plus a one-time-code splitter and a stream-to-text helper. AuthDialogComponent shows
 * a titled message with one button, and DialogDismisser closes it both when the user dismisses the
 * card and when cancel() is called. FbFlowComponent shows MobileNotRegisteredView and hands user
 * dismissal and view errors to a LoginDialogHandler. show() must run before cancel() or
 * onActivityResult() do anything, because both act on the view that show() stores.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obvaria.app.authui.profile.fb.FbComponent
import com.obvaria.asphalt.dialog.DialogCard
import com.obrivia.app.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

class AuthDialogComponent(
    private val title: String?,
    private val message: String?,
    private val buttonText: String?,
    private val buttonResId: Int,
    private val buttonClickListener: View.OnClickListener?
) : AuthFlow {
    /**
     * Stays null until show() runs, so cancel() before show() does nothing.
     */
    private var dialogView: AuthDialogView? = null

    override fun show(activity: Activity, authActionDispatcher: AuthActionDispatcher?, callback: OtpCallback2): AuthFlow {
        dialogView = AuthDialogView(activity, title, message, buttonText, buttonResId, buttonClickListener)
        dialogView?.let {
            val dialogCard = DialogCard(activity, it)
            val dialogDismisser = DialogDismisser(dialogCard)
            // The same dismisser serves the card's user dismissal and the view's action listener,
            // so both paths close the dialog the same way.
            dialogCard.userDismissListener = { dialogDismisser.dismiss() }
            it.dialogActionListener = dialogDismisser
            dialogCard.show()
        }

        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun cancel() {
        dialogView?.dialogActionListener?.dismiss()
    }

    // Retrying from an error dialog closes it, so the screen behind can run again.
    override fun retry() = cancel()

    // The button resource id is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as AuthDialogComponent

        if (title != that.title) return false
        if (message != that.message) return false
        if (buttonText != that.buttonText) return false
        // Two dialogs built with the same text and listener compare equal even if their button
        // resource ids differ.
        return buttonClickListener == that.buttonClickListener
    }

    /**
     * Hashes exactly the four fields that equals compares, with null hashed as 0, which keeps
     * equal instances hashing alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonClickListener?.hashCode() ?: 0)
        return result
    }

    class OtpParser(private val smsMessage: String) {
        private var otp: String? = null
        private val digits = ArrayList<String>()

        // Splits the code captured by group 2 of the regex into single characters; the result is kept after the first call.
        fun extractOtpDigits(otpRegex: String): ArrayList<String> {
            // The cache is only filled when a non-empty code was found, so a call that finds no
            // code leaves the list empty and the next call parses again, possibly with a different
            // regex.
            if (digits.isEmpty()) {
                val matcher = Pattern.compile(otpRegex).matcher(smsMessage)
                val code: String?
                if (matcher.find()) {
                    val group: String = matcher.group(2)
                    // Whitespace inside the captured group is trimmed before splitting, so a
                    // capture of " 4821 " yields ["4", "8", "2", "1"].
                    otp = group.trim()
                    code = otp
                } else {
                    code = null
                }

                if (!code.isNullOrEmpty()) {
                    for (i in 0 until code!!.length) {
                        val substring = code.substring(i, i + 1)
                        digits.add(substring)
                    }
                }
            }

            return digits
        }

    }

    class FbFlowComponent(
        val countryCode: String?,
        val phoneNumber: String?,
        private val fbAccessToken: String?
    ) : AuthFlow {
        private var mobileView: MobileNotRegisteredView? = null

        override fun show(activity: Activity, authActionDispatcher: AuthActionDispatcher?, callback: OtpCallback2): AuthFlow {
            mobileView = MobileNotRegisteredView(activity)
            mobileView?.let {
                it.setPhoneNumber(countryCode + phoneNumber)
                // The Facebook variant is enabled only when a token is present and non-empty; a
                // null token gives false.
                it.setFbFlow(fbAccessToken?.isNotEmpty() ?: false)
                val dialogCard = DialogCard(activity, it)

                val listener: DialogCallbacks = LoginDialogHandler(dialogCard, this, activity, authActionDispatcher, callback)
                // Closing the card by hand counts as a failed login for the handler.
                dialogCard.userDismissListener = { listener.onLoginFailed() }
                it.errorListener = listener
                dialogCard.show()
            }

            return this
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Forwards the activity result to the callback manager of the Facebook button inside
            // the shown view; it does nothing before show() or when that button has no presenter
            // or manager.
            mobileView?.let { it.findViewById<FbComponent>(R.id.fb_button).fbPresenter?.callbackManager?.onActivityResult(requestCode, resultCode, data) }
        }

        override fun cancel() = Unit

        override fun retry() = Unit

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Every FbFlowComponent equals every other one, whatever its phone number or token.
            return if (other == null || javaClass != other.javaClass) false else true
        }

        override fun hashCode(): Int {
            // Uses only the class hash, matching equals, which ignores all fields.
            return javaClass.hashCode()
        }
    }

    class StreamUtils {

        companion object {
            @JvmStatic
            @Throws(IOException::class)
            fun readStream(responseStream: InputStream): String {
                // Decodes the bytes as UTF-8 regardless of any charset the source declares.
                val bufferedReader = BufferedReader(InputStreamReader(responseStream, "UTF-8"))

                val responseBuilder = StringBuilder()

                while (true) {
                    val responseLine: String? = bufferedReader.readLine()
                    if (responseLine == null) break
                    // readLine drops line endings and none are added back, so input "a\nb" returns
                    // "ab".
                    responseBuilder.append(responseLine)
                }

                return responseBuilder.toString()
            }

        }
    }
}
