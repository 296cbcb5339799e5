/*
 * Shows a phone-number field with a country flag and dial-code prefix that the user can change
 * from a dialog list. At construction the layout is inflated, XML attributes set the title, hint,
 * default country and whether the prefix is clickable. Then the country list is built by slicing
 * one flag sprite and reading a JSON resource. Tapping the prefix hides the keyboard and opens a
 * dialog; picking a row updates the flag and code views and fires onCountrySelectedListener. The
 * full number is read back by joining the shown code with the typed digits.
 */
package com.obvaria.asphalt.inputFields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import java.util.ArrayList
import java.util.regex.Pattern
import org.json.JSONArray

class AsphaltPhoneNumberInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var isCountrySelectorEnabled: Boolean = true
    /**
     * The setter forwards the listener to the edit text at assignment time, so the child view
     * holds it rather than this class calling it.
     */
    var onPhoneNumberChangedListener: ((String) -> Unit)? = null
        set(value) {
            field = value
            findViewById<PhoneEditText>(R.id.et_phone).setOnPhoneNumberChangedListener(field)
        }
    var onCountrySelectedListener: ((Country) -> Unit)? = null
    /**
     * Matched against Country.name, not the dial code; null means the fallback country is used.
     */
    private var defaultCountry: String? = null
    private var countries: List<Country>

    init {
        // Inflating first is required, because setTitle and setHint below look up child views that
        // only exist after this.
        View.inflate(context, R.layout.asphalt_phone_number_input_view, this)

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AsphaltPhoneNumberInputView,
                0, 0).apply {

            try {
                getString(R.styleable.AsphaltPhoneNumberInputView_title)?.let {
                    if (it.isNotEmpty()) {
                        setTitle(it)
                    }
                }
                getString(R.styleable.AsphaltPhoneNumberInputView_hint)?.let {
                    if (it.isNotEmpty()) {
                        setHint(it)
                    }
                }
                defaultCountry = getString(R.styleable.AsphaltPhoneNumberInputView_defaultCountry)
                isCountrySelectorEnabled = getBoolean(R.styleable.AsphaltPhoneNumberInputView_isCountrySelectorEnabled, true)
            } finally {
                recycle()
            }
        }

        // Runs after the attributes are read because setDefaultCountry depends on defaultCountry,
        // and the click wiring depends on isCountrySelectorEnabled.
        countries = parseCountries()
        setDefaultCountry()
        setCountryCodeSelectorEnabled(isCountrySelectorEnabled)
    }

    private fun parseCountries(): List<Country> {
        val countries = ArrayList<Country>()

        // asphalt_flags holds 219 flags stacked vertically
        val flags = BitmapFactory.decodeResource(resources, R.drawable.asphalt_flags)
        // Integer division, so any leftover pixel rows at the bottom of the sprite are never used;
        // e.g. a 2190-px sprite gives 10-px flags.
        val flagHeight = flags.height / 219

        val jsonText = resources.openRawResource(R.raw.asphalt_country_codes).use {
            it.bufferedReader().readText()
        }

        val jsonArray = JSONArray(jsonText)

        var countryFlagPosition = 0
        for (index in 0 until jsonArray.length()) {
            // Entries are paired with sprite slices by order. With 10-px flags, entry 5 gets rows
            // 50–59. Once the next slice would pass the bottom, every later entry gets the no-flag
            // image.
            val flag = if (countryFlagPosition + flagHeight <= flags.height) {
                val bitmap = Bitmap.createBitmap(flags, 0, countryFlagPosition, flags.width, flagHeight)
                countryFlagPosition += flagHeight
                bitmap
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.asphalt_ic_no_flag)
            }
            val countryJson = jsonArray.getJSONObject(index)
            val name = countryJson.getString("name")
            val code = countryJson.getString("dialCode")
            countries.add(Country(flag, name, code))
        }
        return countries
    }

    private fun setDefaultCountry() {
        if (defaultCountry != null) {
            val country = countries.firstOrNull {
                it.name == defaultCountry
            }
                    ?: throw IllegalArgumentException("CountryCode is not valid. Please see list of valid country codes in asphalt_country_codes.json file")
            setSelectedCountry(country)
        } else {
            // set flag to Indonesia
            countries.firstOrNull { it.name == "Indonesia" }!!.run {
                setSelectedCountry(this)
            }
        }
    }

    /**
     * Only updates the two views; it does not invoke onCountrySelectedListener, so the default
     * selection never reaches that listener.
     */
    private fun setSelectedCountry(country: Country) {
        findViewById<ImageView>(R.id.iv_country_flag).setImageBitmap(country.flag)
        findViewById<TextView>(R.id.tv_country_code).text = country.code
    }

    private fun setCountryCodeClickListener() {
        findViewById<LinearLayout>(R.id.ll_country_code_container).isClickable = true
        findViewById<LinearLayout>(R.id.ll_country_code_container)
                .setOnClickListener {
                    hideKeyboard(this)
                    showCountrySelector()
                }
    }

    private fun removeCountryCodeClickListener() {
        findViewById<LinearLayout>(R.id.ll_country_code_container).isClickable = false
        findViewById<LinearLayout>(R.id.ll_country_code_container)
                .setOnClickListener(null)
    }

    fun getPhoneNumber(): String {
        // Plain concatenation with no separator, so the result's format depends on how dialCode is
        // written in the JSON.
        return findViewById<TextView>(R.id.tv_country_code).text.toString() +
                findViewById<PhoneEditText>(R.id.et_phone).text.toString()
    }

    fun getCountryCode(): String {
        return findViewById<TextView>(R.id.tv_country_code).text.toString()
    }

    fun getPhoneNumberWithoutCountryCode(): String {
        return findViewById<PhoneEditText>(R.id.et_phone).text.toString()
    }

    fun setPhoneNumber(number: String?) {
        // Strips everything except ASCII digits, so a '+' or spaces in the input are dropped. A
        // null number is treated as empty.
        val pattern = Pattern.compile("[^0-9]")
        // For example "+62 812-345" becomes "62812345".
        val matcher = pattern.matcher(number ?: "")
        val formatedNum = matcher.replaceAll("")
        findViewById<PhoneEditText>(R.id.et_phone).setText(formatedNum)
        // Moves the caret to the end of the inserted digits.
        findViewById<PhoneEditText>(R.id.et_phone).setSelection(findViewById<PhoneEditText>(R.id.et_phone).length())
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setHint(hint: String) {
        findViewById<PhoneEditText>(R.id.et_phone).hint = hint
    }

    /**
     * Both the text colour and the underline tint switch to red; hideError resets both to
     * black_80.
     */
    fun showError(error: String) {
        findViewById<PhoneEditText>(R.id.et_phone).setTextColor(ContextCompat.getColor(context, R.color.asphalt_red_60))
        val list = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.asphalt_red_60))
        ViewCompat.setBackgroundTintList(findViewById<PhoneEditText>(R.id.et_phone), list)
        findViewById<TextView>(R.id.tv_error).text = error
        findViewById<TextView>(R.id.tv_error).makeVisible()
    }

    fun hideError() {
        findViewById<PhoneEditText>(R.id.et_phone).setTextColor(ContextCompat.getColor(context, R.color.asphalt_black_80))
        val list = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.asphalt_black_80))
        ViewCompat.setBackgroundTintList(findViewById<PhoneEditText>(R.id.et_phone), list)
        // Clears the message as well as hiding it, so a later makeVisible without new text shows
        // nothing.
        findViewById<TextView>(R.id.tv_error).text = ""
        findViewById<TextView>(R.id.tv_error).makeGone()
    }

    fun setCountryCodeSelectorEnabled(enable: Boolean) {
        isCountrySelectorEnabled = enable
        if (isCountrySelectorEnabled) {
            setCountryCodeClickListener()
        } else {
            // Also sets isClickable to false, so the container stops reacting to touches rather
            // than just having no handler.
            removeCountryCodeClickListener()
        }
    }

    private fun showCountrySelector() {

        // Inflated with a null parent, so layout params from the XML root are not applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.asphalt_item_country_phone_selector, null)

        // A new dialog and adapter are built on each tap; nothing is reused between openings.
        val card = DialogCard(context, contentView)

        val adapter = CountryAdapter(
                countries
        ) { country ->
            card.dismiss()
            // Dismisses first, then updates the prefix views, then notifies the listener.
            setSelectedCountry(country)
            onCountrySelectedListener?.invoke(country)
        }

        contentView.findViewById<RecyclerView>(R.id.rv_phone).layoutManager = LinearLayoutManager(context)
        // Rows are given a fixed size, so the list does not re-measure when its data changes.
        contentView.findViewById<RecyclerView>(R.id.rv_phone).setHasFixedSize(true)
        contentView.findViewById<RecyclerView>(R.id.rv_phone).adapter = adapter

        card.show()
    }

    fun disableSystemKeyboard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the field can keep focus without opening the soft keyboard.
            findViewById<PhoneEditText>(R.id.et_phone).showSoftInputOnFocus = false
        } else {
            // Before API 21 the fallback is making the text selectable instead.
            findViewById<PhoneEditText>(R.id.et_phone).setTextIsSelectable(true)
        }
    }
}
