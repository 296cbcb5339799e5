/*
 * A searchable list screen that is reused to pick a job, city, province or nationality.
 * newInstance maps an integer launch mode to a SearchViewModel of titles, item lists and string
 * resources, and packs it into the arguments with the AddressViewModel and the selected province.
 * onViewCreated unpacks them, builds a SearchItemAdapter and connects the search bar's query
 * changes to the adapter's filter. In city and province modes, a picked item is written into the
 * AddressViewModel before it goes to the host activity, which must implement AddressView.
 * Injection in onAttach must happen before onViewCreated, because the adapter is built with the
 * injected resolver's language code.
 */
package com.obvaria.gopay.kyc.searchItem

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AddressView
import app.core.InjectorProvider
import app.core.Inject
import app.core.LanguageResolver
import app.core.SearchBarView
import app.core.SearchBarView.SearchListener
import app.core.SearchItemAdapter
import app.core.SearchItemListener
import com.obvaria.gopay.kyc.address.model.AddressViewModel
import com.obvaria.gopay.kyc.searchItem.model.SearchItem
import com.obvaria.gopay.kyc.searchItem.model.SearchViewModel
import com.obvaria.gopay.kyc.searchItem.model.StaticAddressData
import com.obrivia.app.R

class SearchItemFragment : Fragment(), SearchItemListener, SearchListener {
    /**
     * Each change to the query runs the adapter's filter again, so the list narrows as the user
     * types. The matching itself is done inside SearchItemAdapter.
     */
    override fun onQueryChanged(query: String) {
        searchAdapter.filter.filter(query)
    }

    /**
     * The application's injector fills this in onAttach, and its supportedLanguageCode is passed
     * to the adapter.
     */
    @Inject
    lateinit var userservice: LanguageResolver
    private lateinit var viewModel: SearchViewModel
    /**
     * Read from the arguments and passed to showAddressDetails when a city is picked.
     */
    private lateinit var selectedProvince: String
    private lateinit var searchAdapter: SearchItemAdapter
    /**
     * City and province picks write into this model before it is forwarded to the activity.
     */
    private lateinit var addressViewModel: AddressViewModel

    /**
     * The application must implement InjectorProvider. Injecting here ensures userservice is set
     * before onViewCreated uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity!!.application) as InjectorProvider)
                .injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater?.inflate(R.layout.go_pay_go_kyc_segue_layout_with_search_option, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemList = view!!.findViewById<RecyclerView>(R.id.item_list)
        itemList.layoutManager = LinearLayoutManager(activity)
        // These arguments come only from newInstance. A fragment created any other way fails these
        // casts and the assertion on the selected province.
        viewModel = (arguments?.get(viewModelKey)) as SearchViewModel
        addressViewModel = (arguments?.get(addressViewModelKey)) as AddressViewModel
        val searchEditText = view!!.findViewById<SearchBarView>(R.id.search).edit_text
        // hint and screenTitle are string resource ids that newInstance chooses for each mode.
        searchEditText.hint = getString(viewModel.hint)
        (activity as AddressView).showMessage(getString(viewModel.screenTitle))
        selectedProvince = arguments!!.getString(selectedProvinceKey)!!
        // context!! requires the fragment to be attached, which holds during onViewCreated.
        searchAdapter = SearchItemAdapter(viewModel, this, context!!,userservice.supportedLanguageCode)
        itemList.adapter = searchAdapter

        // Registering this fragment as the listener sends typing to onQueryChanged.
        view!!.findViewById<SearchBarView>(R.id.search).searchListener = this
    }

    /**
     * The activity's displayed address is cleared every time this screen resumes, including when
     * the user comes back from a later screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as AddressView).clearAddress()
    }

    /**
     * In cityMode or cityAltMode, picking an item with value v sets addressViewModel.city to v,
     * shows the empty state, and then requests address details for v within selectedProvince.
     * Province modes set addressViewModel.province and open address entry. Job and nationality
     * fall through to else, which forwards v without writing it into the model.
     */
    override fun onSearchItemSelected(searchItem: SearchItem) {
        when (viewModel.launchMode) {
            cityAltMode, cityMode -> {
                addressViewModel.city = searchItem.value

                (activity as AddressView).showEmptyState()
                (activity as AddressView).showAddressDetails(searchItem.value, selectedProvince, viewModel.launchMode, addressViewModel)
            }
            provinceMode, provinceAltMode -> {
                addressViewModel.province = searchItem.value

                (activity as AddressView).showAddress(addressViewModel)
                (activity as AddressView).showAddressEntry(searchItem.value, viewModel.launchMode, addressViewModel)
            }
            else -> (activity as AddressView).showAddressEntry(searchItem.value, viewModel.launchMode, addressViewModel)
        }
    }

    companion object {
        private val viewModelKey = "viewmodel"
        private val selectedProvinceKey = "key_selected_province"
        /**
         * The mode values run from 0 to 5 and are all distinct. newInstance compares provinceMode,
         * provinceAltMode, nationalityMode and jobMode against the literals 4, 2, 3 and 0, so
         * those literals must change together with these constants.
         */
        private val jobMode = 0
        private val addressViewModelKey = "address_viewmodel"
        private val cityMode = 1
        private val provinceAltMode = 2
        private val nationalityMode = 3
        private val provinceMode = 4
        private val cityAltMode = 5
        private val launchModeKey = "key_launch_mode"

        /**
         * These getters let Java callers choose a mode to pass to newInstance.
         */
        @JvmStatic fun getJobMode() = jobMode
        @JvmStatic fun getCityMode() = cityMode
        @JvmStatic fun getNationalityMode() = nationalityMode
        @JvmStatic fun getProvinceMode() = provinceMode
        @JvmStatic fun getProvinceAltMode() = provinceAltMode
        @JvmStatic fun getCityAltMode() = cityAltMode

        /**
         * Builds the arguments for the chosen mode. For example, launchMode 2 gives the province
         * lists with provinceAltMode. Any value outside 0 to 5 reaches else and builds the city
         * model with cityMode, so viewModel.launchMode can differ from the raw value stored under
         * launchModeKey.
         */
        fun newInstance(launchMode: Int, addressViewModel: AddressViewModel, selectedProvince: String): SearchItemFragment {
            val bundle = Bundle()
            val model = when {
                launchMode == cityAltMode ->
                    SearchViewModel(
                            R.string.go_pay_kyc_select_city_title,
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            R.string.go_pay_kyc_select_city_all,
                            R.string.go_pay_kyc_select_city_not_found_title,
                            R.string.go_pay_kyc_select_city_not_found_description,
                            R.string.go_pay_kyc_select_city_placeHolder,
                            cityAltMode
                    )

                // This model is identical to the cityAltMode one except for its mode, which
                // decides the branch in onSearchItemSelected and the reset in onDestroyView.
                launchMode == cityMode ->
                    SearchViewModel(
                            R.string.go_pay_kyc_select_city_title,
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            R.string.go_pay_kyc_select_city_all,
                            R.string.go_pay_kyc_select_city_not_found_title,
                            R.string.go_pay_kyc_select_city_not_found_description,
                            R.string.go_pay_kyc_select_city_placeHolder,
                            cityMode
                    )
                launchMode == 4 ->

                    SearchViewModel(
                            R.string.go_pay_kyc_select_province_title,
                            StaticAddressData.provinces(),
                            StaticAddressData.provinces(),
                            R.string.go_pay_kyc_select_province_all,
                            R.string.go_pay_kyc_select_province_not_found_title,
                            R.string.go_pay_kyc_select_province_not_found_description,
                            R.string.go_pay_kyc_select_province_placeHolder,
                            provinceMode
                    )
                launchMode == 2 ->
                    SearchViewModel(
                            R.string.go_pay_kyc_select_province_title,
                            StaticAddressData.provinces(),
                            StaticAddressData.provinces(),
                            R.string.go_pay_kyc_select_province_all,
                            R.string.go_pay_kyc_select_province_not_found_title,
                            R.string.go_pay_kyc_select_province_not_found_description,
                            R.string.go_pay_kyc_select_province_placeHolder,
                            provinceAltMode
                    )
                launchMode == 3 -> {
                    SearchViewModel(
                            R.string.go_pay_kyc_select_nationality_title,
                            StaticAddressData.nationalities(),
                            StaticAddressData.nationalities(),
                            R.string.go_pay_kyc_select_nationality_all,
                            R.string.go_pay_kyc_select_nationality_not_found_title,
                            R.string.go_pay_kyc_select_nationality_not_found_description,
                            R.string.go_pay_kyc_select_nationality_placeHolder,
                            nationalityMode
                    )
                }
                launchMode ==0 -> {
                    SearchViewModel(
                            R.string.go_pay_kyc_select_job_title,
                            StaticAddressData.jobs(),
                            StaticAddressData.jobAlternatives(),
                            R.string.go_pay_kyc_select_job_all,
                            R.string.go_pay_kyc_select_job_not_found_title,
                            R.string.go_pay_kyc_select_job_not_found_description,
                            R.string.go_pay_kyc_select_job_placeHolder,
                            jobMode
                    )
                }
                else -> { // else city

                    SearchViewModel(
                            R.string.go_pay_kyc_select_city_title,
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            StaticAddressData.cityData.citiesOf(selectedProvince),
                            R.string.go_pay_kyc_select_city_all,
                            R.string.go_pay_kyc_select_city_not_found_title,
                            R.string.go_pay_kyc_select_city_not_found_description,
                            R.string.go_pay_kyc_select_city_placeHolder,
                            cityMode
                    )
                }
            }
            // Both models go into the Bundle as Parcelables, and onViewCreated reads them back by
            // these same keys.
            bundle.putParcelable(addressViewModelKey, addressViewModel)
            bundle.putParcelable(viewModelKey, model)
            bundle.putString(selectedProvinceKey, selectedProvince)
            bundle.putInt(launchModeKey, launchMode)
            return SearchItemFragment().apply { arguments = bundle }
        }
    }

    override fun onDestroyView() {
        // Only plain cityMode, and not cityAltMode, resets the activity to its empty state before
        // the view is torn down.
        if(viewModel.launchMode == cityMode){
            (activity as AddressView).showEmptyState()
        }
        super.onDestroyView()
    }
}
