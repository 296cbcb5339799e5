/*
 * Shows two sections of voucher bundles, a list of bundle orders and a list of new bundles, and
 * switches each one between a shimmer, an error card and its list. The switch follows states
 * pushed through the view model's LiveData. onAttach gets the view model. onViewCreated binds the
 * views, registers every observer and then calls checkNetworkAndLoad, which either fetches both
 * lists or raises a full-screen offline error. Clicks are wrapped in LiveDataEvent and posted back
 * to the view model, whose observers open BundleDetailsActivity or the settings screen.
 * MyBundlesObserver and OpenNetworkSettingClickListener read this fragment's internal fields, so
 * those fields must be set before either one runs.
 */
package com.obvaria.voucherbundles.ui.bundlelist

import afu.org.checkerframework.checker.regex.RegexUtil
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvaria.app.initgps.R.string.common_dialog_no_network_description
import com.obvaria.app.initgps.R.string.common_dialog_no_network_title
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.voucherbundles.network.models.VoucherBundle
import com.obvaria.voucherbundles.ui.bundledetails.BundleDetailsActivity
import com.obvaria.widgets.ViewPagerFragment
import com.obrivia.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.AnalyticsEvent
import app.core.AnalyticsEvent2
import app.core.BundleErrorView
import app.core.BundlesError
import app.core.BundlesState
import app.core.EventObserver
import app.core.Inject
import app.core.LiveDataEvent
import app.core.MyBundlesView
import app.core.NewBundlesView
import app.core.ViewModelFactory
import app.core.VoucherBundleAdapter
import app.core.isNetworkConnected
import app.core.openSettings
import app.core.show

class BundlesListFragment : ViewPagerFragment(), VoucherBundleAdapter.BundleClickListener {

  companion object

  @Inject lateinit var viewModelFactory: ViewModelFactory
  private lateinit var scrollView: NestedScrollView
  /**
   * Internal so that MyBundlesObserver can toggle this section's views; it is assigned in
   * onViewCreated, before that observer is registered.
   */
  internal lateinit var myBundlesComponent: MyBundlesView
  /**
   * Internal because MyBundlesObserver and OpenNetworkSettingClickListener call into it; it is set
   * in onAttach, so it exists before any view callback uses it.
   */
  internal lateinit var viewModel: BundlesListViewModel
  private lateinit var bundlesErrorView: View

  private lateinit var newBundlesComponent: NewBundlesView

  // Tracks a "Card Viewed" event for every bundle in the visible index range
  private val bundlesVisibilityListener: (firstIndex: Int, lastIndex: Int,
      vouchers: List<VoucherBundle>) -> Unit = { firstIndex,
      lastIndex, voucherBundles ->
    val model = viewModel
    (firstIndex..lastIndex).filter { it != -1 }.forEach { index ->
      voucherBundles.getOrNull(index)?.let { bundle ->
        model.navigator.tracker.track(AnalyticsEvent2("Card Viewed", hashMapOf(
            "Source" to "Bundle List",
            "BundleID" to bundle.id,
            "Position" to index,
            "Price" to bundle.price)))
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Kept before the lookup below, which reads the lateinit viewModelFactory; reading that field
    // while it is still unset throws.
    RegexUtil.inject(requireActivity())
    // Scoped to this fragment, so every observer registered in onViewCreated and every click
    // handler share this one instance.
    viewModel =
        ViewModelProviders.of(this, viewModelFactory).get(BundlesListViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    return inflater.inflate(2131493180, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    scrollView = view.findViewById(R.id.bundles_scroll_view)
    myBundlesComponent = view.findViewById(R.id.my_bundles_component)
    newBundlesComponent = view.findViewById(R.id.new_bundles_component)
    bundlesErrorView = view.findViewById(R.id.bundles_error_state)

    // The clicked order is wrapped in a LiveDataEvent; the orderDetailsLiveData observer below
    // turns it into a BundleDetailsActivity launch.
    myBundlesComponent.setCardClickListener {
      viewModel.orderDetailsLiveData.value = LiveDataEvent(it)
    }
    // The listener drops index -1 and skips indexes past the end of the list. With a range of 2..4
    // over three bundles, only index 2 is tracked. A range of -1..-1 tracks nothing.
    newBundlesComponent.setBundlesVisibilityListener(bundlesVisibilityListener)
    newBundlesComponent.setBundleClickListener(this)

    // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
    // registered afresh when it is recreated, with no duplicates piling up.
    viewModel.myBundlesLiveData.observe(viewLifecycleOwner, MyBundlesObserver(this))

    // Drives the new-bundles section. Loading and Success flip the same four views in opposite
    // directions. Every other state goes through showError with its own illustration and texts.
    viewModel.newBundlesLiveData.observe(viewLifecycleOwner, Observer { state ->

      when (state) {
        is BundlesState.Loading -> {
          newBundlesComponent.findViewById<BundleErrorView>(R.id.new_bundles_error_component).visibility = View.GONE
          newBundlesComponent.findViewById<RecyclerView>(R.id.rv_new_bundles).visibility = View.GONE
          newBundlesComponent.findViewById<TextView>(R.id.txt_new_bundles_title).visibility = View.GONE
          newBundlesComponent.findViewById<AsphaltShimmer>(R.id.new_bundles_shimmer).visibility = View.VISIBLE
        }

        is BundlesState.Empty -> {
          // Built with only an illustration and two texts and no action, so the empty state offers
          // no retry button.
          newBundlesComponent.showError(
              BundlesError(Illustration.PAY_SPOT_OUT_OF_SERVICE_AREA,
                  getString(2131889341),
                  getString(2131889340))
          )
        }

        is BundlesState.Initial -> newBundlesComponent.showError(
            BundlesError(Illustration.PAY_SPOT_SOMETHING_WENT_WRONG,
                getString(2131886671),
                getString(2131886670),
                getString(2131886664)) {
              // The retry only refetches new bundles; the orders section keeps whatever state it
              // has.
              viewModel.fetchNewBundles()
            })

        is BundlesState.Refreshing -> newBundlesComponent.showError(
            BundlesError(Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
                getString(common_dialog_no_network_title),
                getString(common_dialog_no_network_description),
                getString(2131886664)) {
              viewModel.fetchNewBundles()
            }
        )

        is BundlesState.Success -> {

          newBundlesComponent.findViewById<BundleErrorView>(R.id.new_bundles_error_component).visibility = View.GONE
          newBundlesComponent.findViewById<AsphaltShimmer>(R.id.new_bundles_shimmer).visibility = View.GONE
          newBundlesComponent.findViewById<TextView>(R.id.txt_new_bundles_title).visibility = View.VISIBLE
          newBundlesComponent.findViewById<RecyclerView>(R.id.rv_new_bundles).visibility = View.VISIBLE
          // The adapter's list is changed in place, so notifyDataSetChanged is needed for the
          // RecyclerView to redraw.
          newBundlesComponent.adapter.bundles.clear()
          newBundlesComponent.adapter.bundles.addAll(state.data)
          newBundlesComponent.adapter.notifyDataSetChanged()
          // The 500 ms wait lets the list lay out the new items before reportVisibleRange feeds
          // bundlesVisibilityListener. Reporting at once could read positions from before the
          // update.
          RegexUtil.mainScope(requireContext()).launch {
            delay(500L)
            newBundlesComponent.reportVisibleRange()
          }
        }
      }

    })

    // This observer and the next both open BundleDetailsActivity. They differ only in the extra
    // key, which carries a VoucherBundle here and an order item below.
    viewModel.voucherBundlesLiveData.observe(viewLifecycleOwner, EventObserver {
      val intent = Intent(requireContext(), BundleDetailsActivity::class.java)
      intent.putExtra("com.obvaria.voucherbundles.voucher_bundle", it)
      requireContext().startActivity(intent)
    })

    viewModel.orderDetailsLiveData.observe(viewLifecycleOwner, EventObserver {
      val intent = Intent(requireContext(), BundleDetailsActivity::class.java)
      intent.putExtra("com.obvaria.voucherbundles.bundle_order_detail", it)
      requireContext().startActivity(intent)
    })

    // refreshLiveData is posted by OpenNetworkSettingClickListener, the second button of the
    // full-screen network error.
    viewModel.refreshLiveData.observe(viewLifecycleOwner, EventObserver {
      openSettings(requireContext())
    })

    // eventLiveData is posted from onFirstVisible while the intro-card preference is still false.
    viewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver {
      showIntroCard()
    })

    // The flag comes from checkNetworkAndLoad, where true means offline. Offline hides the
    // shimmer, error, title and list of both sections and then shows the full-screen error. Online
    // hides only that error, because the fetch states then drive each section.
    viewModel.tabVisitedLiveData.observe(viewLifecycleOwner, EventObserver { isVisible ->
      if (isVisible) {
        // The view can be null once the view is gone, and then nothing is shown; otherwise the
        // fragment's root is passed in to find the error layout.
        this@BundlesListFragment.view?.let {
          myBundlesComponent.findViewById<BundleErrorView>(R.id.my_bundles_error_component).visibility = View.GONE
          myBundlesComponent.findViewById<AsphaltShimmer>(R.id.my_bundles_shimmer).visibility = View.GONE
          myBundlesComponent.findViewById<TextView>(R.id.txt_my_bundles_title).visibility = View.GONE
          myBundlesComponent.findViewById<RecyclerView>(R.id.rv_my_bundles).visibility = View.GONE

          newBundlesComponent.findViewById<BundleErrorView>(R.id.new_bundles_error_component).visibility = View.GONE
          newBundlesComponent.findViewById<AsphaltShimmer>(R.id.new_bundles_shimmer).visibility = View.GONE
          newBundlesComponent.findViewById<RecyclerView>(R.id.rv_new_bundles).visibility = View.GONE
          newBundlesComponent.findViewById<TextView>(R.id.txt_new_bundles_title).visibility = View.GONE
          showNetworkError(it)
        }
      } else {
        bundlesErrorView.visibility = View.GONE
      }
    })

    // Runs on every view creation, so recreating the view checks the network and fetches again.
    checkNetworkAndLoad()

  }

  /**
   * A tap on the item and a tap on its CTA are handled the same way: first tracking the tap with
   * its position, then posting the bundle for the details screen.
   */
  override fun onItemClick(voucherBundle: VoucherBundle, position: Int) {
    viewModel.navigator.trackCardClicked(voucherBundle, position)
    viewModel.voucherBundlesLiveData.value = LiveDataEvent(voucherBundle)
  }

  override fun onCtaClick(voucherBundle: VoucherBundle, position: Int) {
    viewModel.navigator.trackCardClicked(voucherBundle, position)
    viewModel.voucherBundlesLiveData.value = LiveDataEvent(voucherBundle)
  }

  /**
   * The intro card keeps being requested on each first visibility until showIntroCard's callback
   * stores the flag as true.
   */
  override fun onFirstVisible() {
    viewModel.shouldTriggerBundlesTabVisitedEvent = true
    viewModel.triggerBundlesTabVisitedEvent()
    if (!viewModel.bundlesTracker.preferences.getBoolean("voucher_bundle_intro_card_shown", false)) {
      viewModel.eventLiveData.value = LiveDataEvent(Unit)
    }
  }

  /**
   * Fills the full-screen error layout found under rootView. Its first button retries
   * checkNetworkAndLoad, and its second posts refreshLiveData, which opens settings. The listeners
   * are set again on every call, each one replacing the last.
   */
  private fun showNetworkError(rootView: View) {

    rootView.findViewById<View>(R.id.bundles_error_state).show()

    rootView.findViewById<AsphaltIllustrationView>(R.id.voucher_bundle_error_illustration).setIllustration(
        Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION)

    rootView.findViewById<TextView>(R.id.tv_voucher_bundle_error_message).setText(common_dialog_no_network_title)
    rootView.findViewById<TextView>(R.id.tv_voucher_bundle_error_description).setText(common_dialog_no_network_description)
    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_1).visibility = View.VISIBLE
    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_2).visibility = View.VISIBLE
    // cta_1 uses the same label resource as the section retry buttons above.
    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_1).setText(2131886664)
    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_2).setText(2131886666)

    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_1).setOnClickListener(object : DebounceClickListener() {
      override fun doClick(v: View) {
        checkNetworkAndLoad()
      }
    })

    rootView.findViewById<AsphaltButton>(R.id.btn_voucher_bundle_error_cta_2).setOnClickListener(
        OpenNetworkSettingClickListener(this))

  }

  /**
   * The preference is written only inside the lambda passed to show, so the card stays due until
   * that lambda runs.
   */
  private fun showIntroCard() {
    SingleActionDialogCard(requireContext(), getString(2131889338),
        getString(2131889337),
        Illustration.FOOD_SPOT_HERO_SPEND_MORE_TO_USE_THE_VOUCHER,
        getString(2131889336)).show {
      viewModel.bundlesTracker.preferences.putBoolean("voucher_bundle_intro_card_shown", true)
    }
  }

  /**
   * Online, it posts false and then fetches orders and new bundles. Offline, it posts true and
   * fetches nothing. A retry tap made while still offline just shows the full-screen error again.
   */
  private fun checkNetworkAndLoad() {
    if (requireContext().isNetworkConnected()) {
      viewModel.tabVisitedLiveData.value = LiveDataEvent(false)
      viewModel.fetchMyBundles()
      viewModel.fetchNewBundles()
    } else {
      viewModel.tabVisitedLiveData.value = LiveDataEvent(true)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
