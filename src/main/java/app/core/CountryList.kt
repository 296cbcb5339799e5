/*
 * Holds the country list parsed from JSON with Gson, and a text watcher that swaps a card-brand
 * icon as a card number is typed. The watcher reads the number's leading digits on every change
 * and picks a drawable, falling back to transparent.
 */
package app.core

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.obvaria.app.authui.profile.countrypicker.model.Country
import com.obvaria.app.kilatrewrite.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Countries(val countryList: List<Country>) {
        /**
         * These body properties are outside the primary constructor, so equals, hashCode and copy
         * ignore them.
         */
        val dialPrefix = "+"
        val defaultDialCode = "+62"
        companion object {
                fun parseCountries(countriesJson: String): Countries {
                        // The anonymous TypeToken subclass keeps the List<Country> element type,
                        // which generic erasure would otherwise hide from Gson.
                        val countryListType = object : TypeToken<List<Country>>() {
                        }.type
                        val countriesList = Gson().fromJson<List<Country>>(countriesJson,countryListType)
                        return Countries(countriesList)
                }
        }

        class CreditCardTextWatcher : TextWatcher {
                private lateinit var creditCardEditText: EditText
                private lateinit var creditCardImage: ImageView

                constructor(creditCardEditText: EditText, creditCardImage: ImageView) {
                        this.creditCardEditText = creditCardEditText
                        this.creditCardImage = creditCardImage
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val cardNumber = s.toString()
                        // Shows the card brand icon matching the number's prefix
                        creditCardImage.setImageResource(
                                when {
                                        // The blank check comes first so that substring(0, 1)
                                        // never runs on an empty string.
                                        cardNumber.isBlank() -> android.R.color.transparent
                                        // Checks run in order and the first match wins; a
                                        // two-digit prefix plus a comma only matches a whole list
                                        // entry, so "52" becomes "52," and selects the Mastercard
                                        // icon, while four digits such as 3530 fall in the
                                        // 3528..3589 range for the JCB icon.
                                        cardNumber.substring(0, 1) == "4" -> R.drawable.ic_go_pay_add_card_visa
                                        (cardNumber.length >= 2 && ("51,52,53,54,55,".contains(cardNumber.substring(0, 2) + ","))) -> R.drawable.ic_go_pay_add_card_mastercard
                                        (cardNumber.length >= 2 && ("34,37,".contains(cardNumber.substring(0, 2) + ","))) -> R.drawable.ic_go_pay_add_card_amex
                                        (cardNumber.length >= 4 && TextUtils.isDigitsOnly(cardNumber.substring(0, 4))) && (Integer.parseInt(cardNumber.substring(0, 4)) in 3528..3589) -> R.drawable.ic_go_pay_add_card_jcb
                                        else -> android.R.color.transparent
                                }
                        )
                }

                override fun afterTextChanged(s: Editable) {

                }
        }
}
