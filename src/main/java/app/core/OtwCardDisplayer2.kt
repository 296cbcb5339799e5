/*
 * Builds and drives the on-the-way trip card. It inflates one layout and wraps it in a SnapCard
 * bottom sheet, whose offset also becomes the map's bottom padding, then binds the card's child
 * views into fields that other code fills in. Until then the driver and address sections stay
 * hidden behind loading shimmers. SnapCard state changes reach this object only after refresh
 * registers it as the callback, and they decide whether the scroll pill is hidden. Tapping a
 * loaded driver photo fades in a full-screen overlay on the activity's content view, and a later
 * tap fades it out and removes it.
 */
package app.core

import android.animation.Animator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import afu.org.checkerframework.checker.regex.RegexUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.obvaria.app.ride.analytics.EditSource
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.ToastLocation
import com.obvaria.asphalt.toast.showToast
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import de.hdodenhof.circleimageview.CircleImageView

class OtwCardDisplayer2(
    internal val activity: Activity,
    private val orderNumber: String,
    private val analyticsTracker: app.core.AnalyticsTracker2,
    internal val vehicleDetailsDisplayer: app.core.RideDialogs.Factory,
    otwMapper: app.core.OtwMapper2,
    internal val priceFormatter: app.core.PriceFormatter2,
    val waveDisplayer: RideWavePresenter,
    val firebaseRemoteConfigService: app.core.RemoteConfigService,
    internal val configComponent: app.core.OrderSummaryContract2,
    private val editButtonClickHandler: app.core.OrderListView.DestinationEditHandler,
    internal val editButtonVisibilityDecider: app.core.OrderListView.EditStateResolver
) :
    SnapCardCallback, app.core.OtwShuffleHelper {

  /**
   * Inflated with no parent, so it has no layout params yet. It must exist before the init block,
   * because computeBottomPadding measures one of its children there.
   */
  private val otwView = LayoutInflater.from(activity).inflate(R.layout.ride_otw_flow, null)
  /**
   * Assigned once in init, using the padding computed from the driver details section.
   */
  var snapCard: SnapCard

  internal lateinit var btnCancelOrder: Button
  internal lateinit var driverDetailsLoading: AsphaltShimmer
  internal lateinit var vgDriverDetails: ViewGroup
  internal lateinit var vgAddressAndPriceContainer: ViewGroup
  internal lateinit var llAddressAndPriceContainer: LinearLayout
  internal lateinit var vgAddressAndPriceLoading: AsphaltShimmer
  internal lateinit var civDriverPhoto: CircleImageView
  internal lateinit var tvDriverNameAndTripStatus: TextView
  internal lateinit var tvCompletedTrips: TextView
  internal lateinit var tvVehicleLicenceNum: TextView
  internal lateinit var tvVehicleBrand: TextView
  internal lateinit var tvPickupName: TextView
  internal lateinit var tvNotes: TextView
  internal lateinit var tvDistance: TextView
  internal lateinit var tvDestinationName: TextView
  internal lateinit var tvPaymentTypeTitle: TextView
  internal lateinit var ivPaymentIcon: ImageView
  internal lateinit var tvPrice: TextView
  internal lateinit var tvDriverRating: TextView
  internal lateinit var btnEditDestination: Button
  private lateinit var rlDestinationContainer: RelativeLayout
  /**
   * Optional; while it is null, onStateChanged and the scroll listener set in showPill do nothing.
   */
  internal var bottomSheetHolder: ShuffleCardViewHolder.ScrollPillFactory? = null
  /**
   * Holds the full-screen photo overlay from showOverlay until dismissOverlay's fade-out ends, and
   * is null otherwise.
   */
  var overlayContainer: ViewGroup? = null
  /**
   * Invoked by the debounced cancel button; while it is null, taps do nothing.
   */
  var onCancelClick: (() -> Unit)? = null

  init {
    // The same value sets the card's offset and the map's bottom padding, so map content stays
    // clear of the card; the map's top padding reserves the mapper's icon size.
    val bottomPadding = computeBottomPadding()
    snapCard = SnapCard(activity, otwView, bottomPadding, false, true)
    otwMapper.googleMap.setPadding(0, otwMapper.iconSize, 0, bottomPadding)

    btnCancelOrder = otwView.findViewById(R.id.btn_cancel_order)
    btnCancelOrder.setOnClickListener(object : DebounceClickListener() {
      override fun doClick(v: View) {
        onCancelClick?.invoke()
      }
    })

    val tvOrderNumber = otwView.findViewById<TextView>(R.id.tv_order_number)
    val rlCopyOrderNumContainer =
      otwView.findViewById<RelativeLayout>(R.id.rl_copy_order_num_container)

    // The order number is shown through a formatted string resource, and tapping its container
    // copies the raw number and shows a toast at the top.
    tvOrderNumber.text = activity.getString(2131888970, orderNumber)
    rlCopyOrderNumContainer.setOnClickListener {
      copyToClipboard(orderNumber)
      activity.showToast(ToastDuration.LONG, activity.getString(2131888968),
          location = ToastLocation.TOP)
    }

    driverDetailsLoading =
        otwView.findViewById(R.id.otw_flow_driver_details_loading)
    vgDriverDetails = otwView.findViewById(R.id.otw_flow_driver_details)
    vgAddressAndPriceContainer = otwView.findViewById(R.id.vg_address_and_price_container)
    llAddressAndPriceContainer = otwView.findViewById(R.id.ll_address_and_price_container)
    vgAddressAndPriceLoading = otwView.findViewById(R.id.vg_address_and_price_loading)
    civDriverPhoto = otwView.findViewById(R.id.civ_driver_photo)
    tvDriverNameAndTripStatus = otwView.findViewById(R.id.tv_driver_name_and_trip_status)
    tvCompletedTrips = otwView.findViewById(R.id.tv_completed_trips)
    tvVehicleLicenceNum = otwView.findViewById(R.id.tv_vehicle_licence_num)
    tvVehicleBrand = otwView.findViewById(R.id.tv_vehicle_brand)
    tvPickupName = otwView.findViewById(R.id.tv_pickup_name)
    tvNotes = otwView.findViewById(R.id.tv_notes)
    tvDistance = otwView.findViewById(R.id.tv_distance)
    tvDestinationName = otwView.findViewById(R.id.tv_destination_name)
    tvPaymentTypeTitle = otwView.findViewById(R.id.tv_payment_type_title)
    ivPaymentIcon = otwView.findViewById(R.id.iv_payment_icon)
    tvPrice = otwView.findViewById(R.id.tv_price)
    tvDriverRating = otwView.findViewById(R.id.tv_driver_rating)
    rlDestinationContainer = otwView.findViewById(R.id.rl_destination_container)
    btnEditDestination = otwView.findViewById(R.id.btn_edit_destination)

    // Initial loading state: the real sections are hidden and the shimmers shown until other code
    // swaps them.
    vgDriverDetails.visibility = View.GONE
    vgAddressAndPriceContainer.visibility = View.GONE
    driverDetailsLoading.visibility = View.VISIBLE
    vgAddressAndPriceLoading.visibility = View.VISIBLE
  }

  override fun refresh() {
    // SnapCard reports drags and state changes only after this registration, so onStateChanged has
    // no effect before refresh is called.
    snapCard.setCallback(this)
  }

  override fun onDragged(offset: Float) {

  }

  override fun onStateChanged(newState: STATE) {
    bottomSheetHolder?.scrollPillPresenter?.apply {
      // Example: if the expected state is the card's starting state, dragging the card to another
      // settled state hides the pill, while the ANIMATING state in between leaves it shown.
      if (newState == STATE.ANIMATING || newState == viewConfig.expectedOtwCardState) {
        // the pill stays while animating or back in the initial state
      } else {
        scrollPill.hide()
      }
    }
  }

  override fun removeView2(viewToRemove: View) {
    llAddressAndPriceContainer.addView(viewToRemove)
  }

  override fun addView2(viewToAdd: View, layoutParams: FrameLayout.LayoutParams) {
    otwView.findViewById<FrameLayout>(R.id.fl_otw_flow_root).run {
      // A view already in this root is skipped on a repeat call, because adding a child that
      // already has a parent throws.
      if (indexOfChild(viewToAdd) == -1) {
        addView(viewToAdd, layoutParams)
      }
    }
  }

  override fun collapse() {
    snapCard.expand()
  }

  override fun getState(): STATE {
    return snapCard.getState()
  }

  /**
   * Any scroll of the address-and-price section hides the pill. The cast requires that container
   * to be a NestedScrollView in the layout, otherwise it throws ClassCastException.
   */
  override fun showPill() {
    (vgAddressAndPriceContainer as NestedScrollView).setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
          bottomSheetHolder?.scrollPillPresenter?.scrollPill?.hide()
        })
  }

  /** Takes the trip card off the screen when the on-the-way flow ends; the view is not used. */
  fun onDetached(view: View?) = snapCard.dismiss()

  fun dismissOverlay() {
    // Taps are released before the fade, so the overlay stops consuming them during the 200 ms
    // fade-out.
    overlayContainer?.isClickable = false
    overlayContainer?.animate()?.setDuration(200)?.alpha(0f)?.setListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animator: Animator) {
        // Once fully transparent, the overlay is detached from the content view and the reference
        // cleared, so the next showOverlay inflates a fresh one.
        overlayContainer?.visibility = View.GONE
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).removeView(overlayContainer)
        overlayContainer = null
      }

      override fun onAnimationRepeat(animator: Animator) = Unit

      override fun onAnimationCancel(animator: Animator) = Unit

      override fun onAnimationStart(animator: Animator) = Unit
    })
  }

  fun computeBottomPadding(): Int {
    var extraPadding = 0
    val view = otwView.findViewById<View>(R.id.otw_flow_driver_details)
    // Passing 0, 0 means MeasureSpec.UNSPECIFIED with no size, which yields the section's natural
    // height before any layout pass.
    view.measure(0, 0)
    // Converts 16 dp to pixels with densityDpi / 160; at 480 dpi that is 3.0 × 16 = 48 px.
    val detailsHeight = view.measuredHeight +
        Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 16f).toInt().toFloat())
    // older platforms get additional spacing
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      extraPadding = Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 12f).toInt().toFloat())
    }
    // Worked example at 480 dpi with a measured height of 200 px: 200 + 48 = 248, plus 32 dp (96
    // px) gives 344. Below Lollipop, 12 dp (36 px) more gives 380.
    return extraPadding + detailsHeight +
        Math.round((Resources.getSystem().displayMetrics.densityDpi / 160f * 32f).toInt().toFloat())
  }

  private fun showOverlay(photoUrl: String) {
    // Inflating against the activity container without attaching gives the overlay that parent's
    // layout params. It is then attached to the window's content view instead, so it covers the
    // other content.
    overlayContainer = LayoutInflater.from(activity).inflate(2131493959,
        activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup, false) as ViewGroup
    overlayContainer?.alpha = 0f
    (activity.findViewById<View>(android.R.id.content) as ViewGroup).addView(overlayContainer)
    overlayContainer?.isClickable = true
    overlayContainer?.visibility = View.VISIBLE
    // Starts transparent and fades to opaque in 200 ms. OverlayListener loads the photo when the
    // fade begins and enables tap-to-dismiss when it ends.
    overlayContainer?.animate()?.setDuration(200)?.alpha(1f)?.setListener(OverlayListener(this, photoUrl))
  }

  private fun copyToClipboard(copyText: String) {
    // Replaces the current system clipboard content with the given text as a plain-text clip.
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", copyText)
    clipboard.primaryClip = clip
  }

  /**
   * Adapts a no-argument lambda into a named function-type object that forwards each call
   * unchanged.
   */
  class InvokeWrapper(private val f: () -> Unit) : () -> Unit {
    override fun invoke() {
      f()
    }
  }

  /**
   * Ties the driver-photo tap behaviour to the outcome of the image load for one order response.
   */
  class PhotoLoadListener(
      private val owner: app.core.OtwCardDisplayer2,
      private val response: OrderStatusResponse
  ) : ResourceReadyListener<Any, Any> {

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>,
                                 isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
      // Only a successfully loaded photo becomes tappable; the tap opens the overlay with the
      // response's driverPhoto URL.
      this.owner.civDriverPhoto.setOnClickListener(PhotoClickListener(this))
      return false
    }

    override fun onException(e: java.lang.Exception?, model: Any?, target: Target<Any>?,
                             isFirstResource: Boolean): Boolean {
      // On failure, any listener left by an earlier successful load is removed, so the photo view
      // cannot open an overlay.
      this.owner.civDriverPhoto.setOnClickListener(null)
      return false
    }

    private class PhotoClickListener(private val outer: OtwCardDisplayer2.PhotoLoadListener) :
        View.OnClickListener {
      override fun onClick(view: View) = this.outer.owner.showOverlay(this.outer.response.driverPhoto)
    }
  }

  /**
   * Serves as the overlay's fade-in animation listener and, once that fade ends, as its click
   * listener.
   */
  class OverlayListener(private val owner: app.core.OtwCardDisplayer2, private val photoUrl: String) :
      Animator.AnimatorListener, View.OnClickListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
      // Registered only after the fade-in completes, so a tap during the fade-in is absorbed by
      // the clickable overlay without dismissing it.
      owner.overlayContainer?.setOnClickListener(this)
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) {
      // Loads the photo into the overlay's circle view with full disk caching and centre cropping.
      // The same drawable serves as placeholder and error image, and dontAnimate skips the
      // crossfade.
      this.owner.overlayContainer?.apply {
        (findViewById<View>(R.id.civ_full_screen_driver_photo) as CircleImageView).run {
          Glide.with(this@OverlayListener.owner.activity).load(photoUrl).diskCacheStrategy(
              DiskCacheStrategy.ALL).centerCrop().placeholder(
              DrawableUtils.getDrawableCompat(this@OverlayListener.owner.activity, 2131233012)).error(
              DrawableUtils.getDrawableCompat(this@OverlayListener.owner.activity, 2131233012)).dontAnimate()
              .into(this)
        }
      }
    }

    override fun onClick(view: View) = this.owner.dismissOverlay()
  }

  class EditDestinationClickListener(private val owner: app.core.OtwCardDisplayer2,
                                     private val orderResponse: OrderStatusResponse) : DebounceClickListener() {

    override fun doClick(v: View) {
      // The source is recorded first, so the tracker already holds the button value when the
      // handler is invoked with this order response.
      owner.analyticsTracker.editSource = EditSource.BUTTON.value
      owner.editButtonClickHandler.handleOrderStatus(orderResponse)
    }
  }
}
