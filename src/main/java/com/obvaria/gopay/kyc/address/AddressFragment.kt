/*
 * Shows an address form and saves the user's entry as part of KYC upload progress. The
 * AddressViewModel arrives through the arguments bundle set in newInstance, and onAttach injects
 * the progress store. onViewCreated builds an AddressFormState from both, with the fragment passed
 * in as the AddressView2 that enables or disables submit. Province and city taps, resume and
 * submit are forwarded to the host activity, which must implement AddressFragmentListner.
 */
package com.obvaria.gopay.kyc.address

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.gopay.kyc.address.model.AddressViewModel
import com.obrivia.app.R
import kotlinx.android.synthetic.main.fragment_address.view.*
import app.core.RetryPolicy.AddressFormState
import app.core.AddressFragmentListner
import app.core.AddressView2
import app.core.DepsProvider
import app.core.KycUploadProgressStore
import app.core.Inject
import app.core.addAfterTextChangedListener
import app.core.updateKycUploadProgressState

class AddressFragment : Fragment(), AddressView2 {

  /**
   * Set by the injector in onAttach, so it is ready before onViewCreated hands it to the
   * presenter.
   */
  @Inject lateinit var preferences: KycUploadProgressStore
  private lateinit var viewModel: AddressViewModel
  private lateinit var presenter: AddressFormState

  companion object {

    private val KEY_VIEW_MODEL = "key_view_model"

    /**
     * Builds the fragment this way so the view model travels in the arguments bundle, which the
     * system keeps when it recreates the fragment.
     */
    fun newInstance(addressViewModel: AddressViewModel): AddressFragment =
        AddressFragment().apply {
          arguments = Bundle().apply {
            putParcelable(KEY_VIEW_MODEL, addressViewModel)
          }
        }
  }

  //region Fragment Lifecycle
  override fun onAttach(context: Context?) {
    // The application must implement DepsProvider, or this cast throws.
    super.onAttach(context)
    (activity!!.application as DepsProvider).goPayInjector().inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater?.inflate(R.layout.fragment_address, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Relies on the arguments from newInstance; without them, the !! throws.
    viewModel = arguments!!.getParcelable(KEY_VIEW_MODEL)
    presenter = AddressFormState(preferences, this, viewModel)

    // Each edit of either line field updates the presenter and runs validation again.
    view!!.address_line_1_text_view.addAfterTextChangedListener {
      with(presenter) {
        street = it
        validate()
      }
    }

    view!!.address_line_2_text_view.addAfterTextChangedListener {
      with(presenter) {
        city = it
        validate()
      }
    }

    (view!!.address_line_1_text_view as TextView).text = viewModel.addressLine1
    (view!!.address_line_2_text_view as TextView).text = viewModel.addressLine2
    (view!!.province_text_view as TextView).text = viewModel.province
    (view!!.city_text_view as TextView).text = viewModel.city

    // Validates once with the values just loaded from the view model, before any edit.
    presenter.validate()

    (view!!.province_text_view as TextView).setOnClickListener { (activity as AddressFragmentListner).onProvinceClick(viewModel) }
    (view!!.city_text_view as TextView).setOnClickListener { (activity as AddressFragmentListner).onCityClick(viewModel) }

    // Builds a new AddressViewModel from what the views currently show, saves it in the progress
    // store, and only then tells the host activity.
    view!!.submit_address_button.setOnClickListener {
      val addressLine1 = view!!.address_line_1_text_view.text.toString()
      val addressLine2 = view!!.address_line_2_text_view.text.toString()
      val city = view!!.city_text_view.text.toString()
      val province = view!!.province_text_view.text.toString()
      val country = view!!.country_text_view.text.toString()

      // This local shadows the viewModel field, so the field keeps the values passed in through
      // the arguments.
      val viewModel = AddressViewModel(addressLine1, addressLine2, province, city, country)

      with(presenter) {
        preferences.updateKycUploadProgressState(address = viewModel)

        (activity as AddressFragmentListner).onSubmitAddress()
      }
    }
  }

  /**
   * Province and city are reloaded from viewModel on every resume, so changes to the object passed
   * to onProvinceClick or onCityClick appear when the user returns.
   */
  override fun onResume() {
    super.onResume()
    (activity as AddressFragmentListner).onAddressResumed()
    (view!!.province_text_view as TextView).text = viewModel.province
    (view!!.city_text_view as TextView).text = viewModel.city
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
  //endregion

  //region AddressView
  override fun enableSubmit() {
    // Reached through AddressView2; view exists only between onCreateView and onDestroyView, so a
    // call outside that span throws.
    view!!.submit_address_button.isEnabled = true
  }

  override fun disableSubmit() {
    view!!.submit_address_button.isEnabled = false
  }
  //endregion

}
