/*
 * Base for fragments that list journeys. Subclasses supply the layout, view setup, data loading,
 * adapter and cleanup, and this class calls them through the lifecycle. It inflates the layout in
 * onCreateView, runs initViews and then initData in onViewCreated, and calls releaseResources
 * after onDestroyView. As the JourneyListener, it shows loaded journeys in journeysList and opens
 * the detail screens for step or status events. It also shows a confirmation toast on retry.
 */
package com.obvaria.journey.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails.OngoingJourneyDetailActivityV2
import com.obvaria.journey.home.newjourneydetail.NewJourneyDetailActivity
import com.obvaria.journeycommon.model.Journey
import com.obrivia.app.R
import app.core.JourneyBaseAdapter
import app.core.JourneyListener
import app.core.SpacingItemDecoration
import kotlinx.android.synthetic.main.fragment_journey.*

abstract class BaseJourneyFragment : Fragment(), JourneyListener {
 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
  return inflater.inflate(getLayoutResId(), container, false)
 }

 // Each call replaces the adapter with a new one built by the subclass from the given list.
 override fun onJourneysLoaded(journeys: List<Journey>, withSpacing: Boolean) {
  journeysList.visibility = View.VISIBLE
  journeysList.adapter = createAdapter(journeys)
  if (withSpacing) {
   // The 8dp dimension is converted to pixels, and toInt truncates any fraction.
   val itemDecoration = SpacingItemDecoration(
     resources.getDimension(com.obvaria.app.initgps.R.dimen.dimen_8dp).toInt())
   journeysList.addItemDecoration(itemDecoration)
  }
 }

 override fun onLoading() {
  shimmer.visibility = View.GONE
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  // Views are set up before data loading starts, so initData can rely on them.
  initViews()
  initData()
 }

 override fun onDestroyView() {
  super.onDestroyView()
  releaseResources()
 }

 override fun onStepChanged(journey: Journey, stepNo: Int, source: String) {
  NewJourneyDetailActivity.start(requireActivity(), journey, stepNo, source)
 }

 override fun onJourneyStatus(journey: Journey, source: String) {
  // The activity starts this request, so result code 1001 arrives in the activity's
  // onActivityResult, not this fragment's.
  requireActivity().startActivityForResult(
    OngoingJourneyDetailActivityV2.createIntent(requireActivity(), journey, source),
    1001)
 }

 override fun onRetry() {
  showToast(requireActivity(), ToastDuration.SHORT, "All set. We’ll notify you for sure",
    R.drawable.ic_tick_success)
 }

 /** The fragment's root view; throws when called before onCreateView or after onDestroyView. */
 fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

 protected abstract fun getLayoutResId(): Int

 protected abstract fun initViews()

 protected abstract fun initData()

 protected abstract fun createAdapter(items: List<Journey>): JourneyBaseAdapter

 protected abstract fun releaseResources()
}
