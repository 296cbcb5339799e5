/*
 * Holds small card-payment UI helpers around a status view. It shows a card number or asks the
 * view to refresh, provides text watchers that format card-number and expiry input as the user
 * types, and builds notifications that open either a given deep link or the router activity.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.obvaria.gopay.v2.home.DeepLinkRouterActivity
import java.util.Calendar

class PaymentCardPresenter(val view: StatusView, private val preferences: KycUploadProgressStore) {
    fun setCardNumberVisible(number: String?) {
        // A null or empty number falls through to onRefresh instead of showing an empty status.
        if (number?.isNotEmpty() == true) {
            view.showStatus(number)
        } else {
            view.onRefresh()
        }
    }

    class CardNumberWatcher(creditCardEditText: EditText) : TextWatcher {
        private val cardNumberEditText = creditCardEditText
        private var deleting = false
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any replaced characters count as deleting, which tells afterTextChanged whether to
            // drop or add the separator.
            deleting = before != 0
        }

        override fun afterTextChanged(s: Editable) {
            val cardNumber = s.toString()
            val length = cardNumber.length
            val updated = StringBuilder(cardNumber)

            // At lengths 5, 10 and so on, a separator goes before the last character: typing
            // "12345" becomes "1234 5". Deleting down to "1234 " removes the trailing space
            // instead, leaving "1234".
            if (length > 0 && length % 5 == 0) {
                if (deleting) {
                    updated.deleteCharAt(length - 1)
                } else {
                    updated.insert(length - 1, " ")
                }

                // setText fires this watcher again. A length that is a multiple of 5 becomes one
                // more or one less, so the re-entry does not change the text again.
                cardNumberEditText.setText(updated)
                cardNumberEditText.setSelection(cardNumberEditText.text.length)
            }
        }
    }

    class ExpiryDateWatcher(expiryDateEditText: EditText) : TextWatcher {
        private val expiryDateEditText = expiryDateEditText
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var text: String = s.toString()
            var slashIndex: Int

            // Two digits typed with nothing replaced get a slash appended when they form 1 to 12:
            // "07" becomes "07/". "13" or non-digits are left as typed.
            if (text.length == 2 && before == 0) {
                try {
                    if (text.toInt() in 1..12) {
                        expiryDateEditText.setText("$text/")
                        expiryDateEditText.setSelection(("$text/").length)
                    }
                } catch (e: NumberFormatException) {
                }
            } else if (text.length == 5 && before == 0) {
                val year = text.substring(3)
                val calendar = Calendar.getInstance()
                calendar.get(Calendar.YEAR)

                try {
                    year.toInt()
                } catch (e: NumberFormatException) {
                }
            } else if (text.length != 5) {
                // When the text holds a second slash, only that one is removed, so "07//" becomes
                // "07/" and the cursor moves to the end.
                slashIndex = text.indexOf('/')
                if (slashIndex < 0) return

                slashIndex = text.indexOf('/', slashIndex + 1)
                if (slashIndex < 0) return

                text = text.substring(0, slashIndex) + text.substring(slashIndex + 1)
                expiryDateEditText.setText(text)
                expiryDateEditText.setSelection(text.length)
            } else {
                // no-op
            }

        }

    }

    class ThemeAttrs {
        companion object {
            @JvmField
            val attrIds = intArrayOf(2130968789)
            const val defaultIndex = 0
        }
    }

    class DeepLinkNotificationBuilder(private val context: Context, private val notificationHelper: CompatService) : NotificationHandler {
        override fun getContext(): Context = context

        override fun buildNotification(payload: Map<String, String>) : android.support.v4.app.NotificationCompat.Builder {
            // Title and message may be absent and are passed on as null.
            val title: String? = payload["title"]
            val text: String? = payload["message"]
            val intent = Intent()
            intent.action = android.content.Intent.ACTION_VIEW
            // Without a deep link, the intent targets the router activity explicitly. Otherwise
            // the link becomes the data URI of an ACTION_VIEW intent.
            if (payload["deeplink"].isNullOrEmpty()) {
                intent.setClass(context, DeepLinkRouterActivity::class.java)
            } else {
                intent.data = Uri.parse(payload["deeplink"])
            }

            return notificationHelper.buildNotification(title, text, 0, intent)
        }

        override fun canHandle(payload: Map<String, String>): Boolean {
            val gopay = "gopay"

            // Matches the handler key against the fixed string ignoring case; a missing key yields
            // false.
            return payload["handler"]?.equals(gopay, true) ?: false
        }
    }

    /** The enter-merchant-amount card's presenter: holds the view it drives. */
    class ViewHolder(val view: EnterMerchantAmountView)

    /**
     * Pairs a notification view with an index.
     */
    class ViewWithIndex(val view: NotificationView, val index: Int)
}
