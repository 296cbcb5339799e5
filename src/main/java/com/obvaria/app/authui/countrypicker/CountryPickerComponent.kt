/*
 * A compound view that shows a dial code and flag and lets the user pick another country from a
 * dialog card. Construction injects auth data and inflates the layout. Then initialize must be
 * called with the hosting activity to fill in a starting code and wire the click handler. Picks
 * made in the dialog and codes pushed in through setCountrySelected both write to the same text
 * and flag views.
 */
package com.obvaria.app.authui.countrypicker

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AuthApp
import app.core.AuthData
import app.core.CountryPickerView
import app.core.CountrySelectionListener
import app.core.FlagLoader
import app.core.Inject
import com.obvaria.app.authui.profile.countrypicker.model.Country
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R

class CountryPickerComponent : FrameLayout {

    @Inject
    lateinit var authData: AuthData

    constructor(context: Context): this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    /**
     * Every constructor funnels here, so authData is injected before the layout is inflated and
     * before initialize can read it.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int): super(context, attributeSet, defStyle) {
        AuthApp.getAuthUiComponent().inject(this)
        View.inflate(context, R.layout.auth_ui_country_picker, this)
    }

    /**
     * This is assigned only by initialize when it is given an AppCompatActivity, so reading it
     * earlier throws.
     */
    lateinit var activity: AppCompatActivity
    fun initialize(appContext: Context) {
        // Any other context type leaves the view with no starting code and no click handler.
        if (appContext is AppCompatActivity) {
            activity = appContext
            val emptyText: Boolean = findViewById<TextView>(R.id.text_country).text.isEmpty()
            // An existing code is kept, such as one set earlier through setCountrySelected.
            // Otherwise a non-blank default_country_code resource wins over the code held in auth
            // state.
            if (emptyText) {
                if(!context.getString(R.string.default_country_code).isBlank()){
                    findViewById<TextView>(R.id.text_country).setText(context.getString(R.string.default_country_code))
                }else{
                    findViewById<TextView>(R.id.text_country).setText(authData.state.countryCode)
                }

            }

            findViewById<LinearLayout>(R.id.layout_component).setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    hideKeyboard(this@CountryPickerComponent.context, this@CountryPickerComponent)
                    // A fresh picker and dialog are built on every click, and the listener closes
                    // over this dialog so it can dismiss it.
                    val component: CountryPickerView = CountryPickerView(appContext, this@CountryPickerComponent.getContext())
                    val countryPickerBottomSheet: DialogCard = DialogCard(appContext, component)
                    component.setCountryPickerListener(object : CountrySelectionListener {

                        // The chosen dial code and flag go straight to the views, and authData
                        // state is not updated here.
                        override fun onCountrySelected(data: Country) {
                            findViewById<TextView>(R.id.text_country)!!.setText(data.dialCode)
                            findViewById<ImageView>(R.id.country_picker_image).setImageBitmap(data.flag)
                            countryPickerBottomSheet.dismiss()
                        }
                    })
                    countryPickerBottomSheet.show()
                }
            })
        }
    }

    fun setCountrySelected(countryCode: String) {
        findViewById<TextView>(R.id.text_country).text = countryCode
        // The flag is found by matching the dial code against the country list with the default
        // flag loader.
        findViewById<ImageView>(R.id.country_picker_image).setImageBitmap(RegexUtil.findCountryByDialCode(this.resources, FlagLoader.Default(), countryCode).flag)
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(context: Context, v: View) {
            val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
