/*
 * Shows a searchable country list inside a LinearLayout and passes the tapped country on to a
 * CountrySelectionListener. Construction inflates the layout, loads every country into countries
 * and hands the list to countryFilter, which is built with this view as its
 * CountryPickerCallbacks. Each edit of the search field sends the full list and the typed text
 * back to countryFilter. The callback methods swap the adapter contents and toggle list
 * visibility, and attaching or detaching the view changes the host activity's status bar, so the
 * activity must be an AuthActivityBase or the cast throws.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import com.obvaria.app.authui.AuthActivityBase
import com.obvaria.app.authui.profile.countrypicker.model.Country
import com.obrivia.app.R

/**
 * When no context is passed, the activity becomes the view's context; whether a context was passed
 * also decides, in init, if the panel is sized to the screen.
 */
class CountryPickerView (private val activity: Activity, context: Context? = null) : LinearLayout(context ?: activity, null, 0), CountryPickerCallbacks, TextWatcher {
    lateinit var listCountries: RecyclerView
    private val countryAdapter: CountryPickerAdapter = CountryPickerAdapter(ArrayList(), this)
    private var countries: MutableList<Country> = ArrayList()
    /**
     * Holds the last search results so that hideProgress can put them back into the adapter after
     * showProgress hid the list.
     */
    private val selectedCountries: MutableList<CountryItem> = ArrayList()
    private var countryFilter: CountryFilter = CountryFilter(this@CountryPickerView)

    private var countryPickerListener: CountrySelectionListener? = null

    fun setCountryPickerListener(listener: CountrySelectionListener) {
        countryPickerListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val base = activity as AuthActivityBase
        // Window.statusBarColor and Context.getColor(Int) need API 23, so older devices keep their
        // current bar color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            base.window.statusBarColor =
                base.getColor(2131099775)
        }
    }

    /**
     * Undoes the color set in onAttachedToWindow by restoring the activity's immersive status bar.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (activity as AuthActivityBase).setImmersiveStatusBar()
    }

    init {
        val contentView = LayoutInflater.from(activity).inflate(2131493051, this)
        // Here context is the nullable constructor parameter, not View.context, so the height is
        // fixed only when a context was passed; a 2000 px screen gives the main content 1900 px.
        if (context != null) {
            val displayMetrics = context.getResources().displayMetrics
            val deviceHeight = displayMetrics.heightPixels
            val mainContent = contentView.findViewById<View>(R.id.main_content) as LinearLayout
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (deviceHeight * 0.95).toInt()
            )
            mainContent.layoutParams = params
        }
        listCountries = contentView.findViewById<View>(R.id.list_countries) as RecyclerView
        val inputSearch = contentView.findViewById<View>(R.id.input_search) as EditText
        listCountries.apply {
            layoutManager = LinearLayoutManager(contentView.context)
            adapter = countryAdapter
        }

        // The adapter, countries and countryFilter are declared above this block, so their
        // initializers have already run by the time it executes.
        countries.addAll(RegexUtil.loadCountries(resources, CountryData.ListType()))
        // this.context is the View's own context, which here is never null, unlike the constructor
        // argument.
        countryFilter.showAllCountries(countries, CountryGroup(
            this.context.getString(
                R.string.authui_all_countries)))

        inputSearch.addTextChangedListener(this)

    }


    override fun showSearchResults(list: List<CountryItem>) {
        selectedCountries.clear()
        selectedCountries.addAll(list)
        countryAdapter.updateItems(list)
    }

    override fun showCountries(countries: List<Country>) {
        countryAdapter.updateItems(countries)
        listCountries.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        countryAdapter.updateItems(selectedCountries)
        listCountries.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while results load.
     */
    override fun showProgress() {
        listCountries.visibility = View.INVISIBLE
    }

    override fun showSelectedCountry(countryPicker: Country) {
        countryPickerListener?.onCountrySelected(countryPicker)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // countries is only filled in init, so each query is matched against the complete list
        // rather than the previous results.
        countryFilter.filterCountries(countries, s.toString())
    }
}
