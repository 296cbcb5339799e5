/*
 * Maps each BundleOrderState to the views of the fragment's myBundlesComponent, in the same way
 * the fragment handles new bundles. Loading shows the shimmer, Completed shows the title and the
 * order list, and the other states go through showError. The observer reads the fragment's
 * internal fields, so it is registered only after onViewCreated has bound myBundlesComponent.
 */
package com.obvaria.voucherbundles.ui.bundlelist

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obvaria.app.initgps.R.string.common_dialog_no_network_description
import com.obvaria.app.initgps.R.string.common_dialog_no_network_title
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.Illustration
import com.obrivia.app.R
import app.core.BundleErrorView
import app.core.BundleOrderState
import app.core.BundlesError

class MyBundlesObserver(private val fragment: BundlesListFragment) :
    Observer<BundleOrderState> {

  /**
   * A null state matches no branch, so the section is left as it is.
   */
  override fun onChanged(state: BundleOrderState?) {
    when (state) {

      is BundleOrderState.Loading -> {
        // The error, title and list are hidden so that only the shimmer shows while orders load.
        fragment.myBundlesComponent.findViewById<BundleErrorView>(R.id.my_bundles_error_component).visibility = View.GONE
        fragment.myBundlesComponent.findViewById<TextView>(R.id.txt_my_bundles_title).visibility = View.GONE
        fragment.myBundlesComponent.findViewById<RecyclerView>(R.id.rv_my_bundles).visibility = View.GONE
        fragment.myBundlesComponent.findViewById<AsphaltShimmer>(R.id.my_bundles_shimmer).visibility = View.VISIBLE
      }

      is BundleOrderState.Empty -> {
        //Empty state
        fragment.myBundlesComponent.showError(BundlesError(
            Illustration.PAY_SPOT_OUT_OF_SERVICE_AREA,
            fragment.getString(R.string.my_bundles_empty_title),
            fragment.getString(R.string.my_bundles_empty_description)))
      }

      is BundleOrderState.Idle -> fragment.myBundlesComponent.showError(
          BundlesError(Illustration.PAY_SPOT_SOMETHING_WENT_WRONG,
              fragment.getString(2131886671),
              fragment.getString(2131886670),
              fragment.getString(2131886664)) {
            // The retry refetches only the orders; the new-bundles section is not touched.
            fragment.viewModel.fetchMyBundles()
          })

      is BundleOrderState.Processing -> fragment.myBundlesComponent.showError(
          BundlesError(Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
              fragment.getString(common_dialog_no_network_title),
              fragment.getString(common_dialog_no_network_description),
              fragment.getString(2131886664)) {
            fragment.viewModel.fetchMyBundles()
          }
      )

      is BundleOrderState.Completed -> {
        val orderDetails = state.data
        fragment.myBundlesComponent.findViewById<AsphaltShimmer>(R.id.my_bundles_shimmer).visibility = View.GONE
        fragment.myBundlesComponent.findViewById<BundleErrorView>(R.id.my_bundles_error_component).visibility = View.GONE
        fragment.myBundlesComponent.findViewById<TextView>(R.id.txt_my_bundles_title).visibility = View.VISIBLE
        fragment.myBundlesComponent.findViewById<RecyclerView>(R.id.rv_my_bundles).visibility = View.VISIBLE
        // The adapter's list is replaced by assignment rather than copied in, followed by a full
        // redraw.
        fragment.myBundlesComponent.adapter.bundleOrders = orderDetails
        fragment.myBundlesComponent.adapter.notifyDataSetChanged()
      }
    }
  }

}
