/*
 * A debounced button click that posts a Unit event to the fragment's refreshLiveData, whose
 * observer opens the device settings.
 */
package com.obvaria.voucherbundles.ui.bundlelist

import android.view.View
import app.core.LiveDataEvent
import com.obvaria.asphalt.utils.DebounceClickListener

class OpenNetworkSettingClickListener(private val bundleListFragment: BundlesListFragment) :
    DebounceClickListener() {
  override fun doClick(v: View) {
    bundleListFragment.viewModel.refreshLiveData.value = LiveDataEvent(Unit)
  }
}
