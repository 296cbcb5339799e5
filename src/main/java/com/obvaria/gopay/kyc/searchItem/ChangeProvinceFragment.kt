/*
 * Shows the province held by an AddressViewModel that arrives through the fragment arguments. When
 * the change_city view is tapped, it hands that same model back to the host activity. Create it
 * with newInstance, because onViewCreated reads the model from the arguments with non-null
 * assertions.
 */
package com.obvaria.gopay.kyc.searchItem

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AddressSelectionListener
import com.obvaria.gopay.kyc.address.model.AddressViewModel
import com.obrivia.app.R

class ChangeProvinceFragment : Fragment() {

    private lateinit var addressViewModel: AddressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater?.inflate(R.layout.go_pay_go_kyc_change_city_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel = arguments!!.getParcelable<AddressViewModel>(selectedProvinceKey)!!
        view!!.findViewById<TextView>(R.id.province_name).text = addressViewModel.province
        // The host activity must implement AddressSelectionListener, because the click handler
        // casts it directly.
        view!!.findViewById<TextView>(R.id.change_city).setOnClickListener {
            (activity as AddressSelectionListener).onAddressSelected(addressViewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val selectedProvinceKey = "selected_province"

        /**
         * This puts the model in the arguments Bundle under selectedProvinceKey, the only key
         * onViewCreated reads.
         */
        fun newInstance(addressViewModel: AddressViewModel) = ChangeProvinceFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(selectedProvinceKey, addressViewModel)
            arguments = bundle
        }
    }
}
