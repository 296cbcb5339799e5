/*
 * Implements a map-based location picker as a RelativeLayout: a pin marker sits over a FoodMap,
 * and a summary card with a recenter button sits below it. On window attach the view attaches
 * itself to the injected presenter and registers the map with the activity lifecycle; detach
 * reverses both. getLifecycleState supplies the map-load, dismiss and recenter streams, and
 * bindModel fills the card from an Outcome and returns its confirm clicks as actions. showLoading
 * and hideLoading move the card and button by 76dp and switch the marker state, and they share
 * animatorSet so only one slide runs at a time. Confirmed locations reach whichever callback was
 * registered last.
 */
package com.obvaria.food.ui.components.destinationLocation

import app.core.windowHeight
import app.core.rxClick
import app.core.hide
import app.core.show
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.obrivia.app.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.checkout.CheckOutModule
import com.obvaria.food.ui.components.FoodMap
import com.obvaria.food.ui.components.FoodMapAction
import javax.inject.Inject
import app.core.AppImageButton
import app.core.AppImageView
import app.core.CameraEvent
import android.support.v7.widget.AppCompatTextView
import app.core.ColorResolver
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.LocationSelectPresenter
import app.core.NetworkSettingView
import app.core.LocationModelToAction
import rx.functions.Func1
import app.core.PoiSearchCardView
import app.core.TextPair
import app.core.UserAction
import rx.Emitter
import rx.Observable

/**
 * Both the host context and the activity casts below assume an Activity (and a
 * FoodRedesignActivity for lifecycle calls); any other context throws ClassCastException.
 */
class SelectLocationViaMapView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), SelectLocationViaMapContract.View {

  /**
   * Built on first access, usually from showLoading or hideLoading, and parented to this view.
   */
  val marker by lazy {
    AsphaltMarker(this, AsphaltMarker.Type.PIN_FOOD(), AsphaltMarker.State.DROPPED)
  }
  /**
   * Starts as an empty, non-running set, so the first show or hide call passes its isRunning
   * guard.
   */
  private var animatorSet = AnimatorSet()

  /**
   * Read only after construction, in attach, detach and getLifecycleState; reading it before
   * assignment throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: LocationSelectPresenter
  private var confirmLocationCallback: ((UserAction) -> Unit)? = null
  /**
   * Must be assigned before getPoiSelectionSource is called, which happens inside
   * getLifecycleState.
   */
  lateinit var source: PoiSelectionSource

  override fun getPoiSelectionSource() = source

  init {
    setBackgroundColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white))

    ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
      .checkOutComponent(CheckOutModule())
      .bindMapSelector(this)

    // Inflates the layout by a raw resource id, so the views found below exist only after this
    // line.
    View.inflate(context, 2131493352, this)
    // Starts the card and the recenter button at windowHeight, which is where the loading slides
    // measure from.
    findViewById<PoiSearchCardView>(R.id.summaryView).y = this.windowHeight.toFloat()
    findViewById<FloatingActionButton>(R.id.btnRecenter).y =
        this.windowHeight.toFloat()
  }

  override fun bindModel(model: SelectLocationViaMapContract.Outcome): Observable<out UserAction> {
    // Returns a stream that completes at once, rather than crashing, when the card is not in the
    // hierarchy.
    if (findViewById<PoiSearchCardView>(R.id.summaryView) == null) {
      return Observable.empty<UserAction>()
    }

    val summaryView = findViewById<PoiSearchCardView>(R.id.summaryView)
    // Only the Success outcome is handled; any other Outcome subtype throws ClassCastException
    // here.
    val resultModel = (model as SelectLocationViaMapContract.Outcome.Success).resultModel

    summaryView.findViewById<AppImageView>(R.id.imgLocation).setImageResource(resultModel.iconResId)
    summaryView.findViewById<AppCompatTextView>(R.id.txtTitle).text = resultModel.getTitle(summaryView.context)
    summaryView.findViewById<AppCompatTextView>(R.id.txtDescription).text = resultModel.getDescription(summaryView.context)

    val btnSettings = summaryView.findViewById<NetworkSettingView>(R.id.btnSettings)
    // Shows the settings control only for full-screen results and removes it from layout
    // otherwise.
    btnSettings.visibility = if (resultModel.isFullScreen) View.VISIBLE else View.GONE

    val button = summaryView.findViewById<AsphaltButton>(R.id.btnConfirmLocation)
    // The confirm button appears only when isRetryable is true; isEnabled separately controls
    // whether it can be tapped.
    button.visibility = if (resultModel.isRetryable) View.VISIBLE else View.GONE
    button.isEnabled = resultModel.isEnabled
    // Each click becomes a UserAction built by LocationModelToAction from this card and the
    // current model.
    return button.rxClick().map(LocationModelToAction<Void?, UserAction>(summaryView, resultModel) as Func1<Void?, UserAction>)
  }

  override fun navigateToPage(page: Page, params: ((Bundle) -> Unit)?, code: Int) {
  }

  /**
   * Returns a stream that never emits and never completes.
   */
  override fun onActionSelected(error: TextPair) = Observable.never<UserAction>()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Attach happens before the map observer is added; detach below undoes both in the same order.
    presenter.attach(this)
    (context as FoodRedesignActivity).lifecycle.addObserver(findViewById<FoodMap>(R.id.foodMap))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.detach()
    (context as FoodRedesignActivity).lifecycle.removeObserver(findViewById<FoodMap>(R.id.foodMap))
  }

  override fun getLifecycleState(): Observable<UserAction> {
    val foodMap = findViewById<FoodMap>(R.id.foodMap)
    // Resolves the starting coordinates from the presenter's workflow, using this view's own
    // selection source.
    val location = presenter.poiWorkflow
      .getSelectedLocation((presenter.view as SelectLocationViaMapContract.View).poiSelectionSource).latLong
    (foodMap.mapView as AsphaltMap).onCreate(null)
    val load = Observable.create<UserAction>(
        FoodMapAction<UserAction>(foodMap, location), Emitter.BackpressureMode.LATEST)
    val dismissed = (findViewById<AppImageButton>(R.id.imgMagnifier)).rxClick()
      .map { SelectLocationViaMapContract.Action.Dismissed.INSTANCE }
    val clicks = (findViewById<FloatingActionButton>(R.id.btnRecenter)).rxClick()
      .map { CameraEvent.Idle }
    // Merges the three streams, so dismissal, recenter and map events arrive interleaved on one
    // stream.
    return Observable.merge<UserAction>(load, dismissed, clicks)
  }

  fun disableBlueDot() {
    (findViewById<FoodMap>(R.id.foodMap).mapView as AsphaltMap).disableBlueDot()
  }

  override fun moveToLocation(location: Location) {
    findViewById<FoodMap>(R.id.foodMap).moveCameraToLocation(location, true)
  }

  /**
   * Treats a refresh as a back press on the host activity.
   */
  override fun onRefresh() {
    (context as Activity).onBackPressed()
  }

  override fun showLoading() {
    val isShimmerLoading =
      findViewById<PoiSearchCardView>(R.id.summaryView).findViewById<AsphaltShimmer>(
          R.id.deliveryLocationViaMapShimmer).visibility == View.GONE
    // Runs only if the shimmer is hidden, no slide is running, and the card's bottom is exactly at
    // this view's bottom. For example, with height 1000, card height 300 and y 700, the bottom is
    // 1000, so the slide runs.
    if (isShimmerLoading && !animatorSet.isRunning && findViewById<PoiSearchCardView>(
            R.id.summaryView).y + findViewById<PoiSearchCardView>(
            R.id.summaryView).height == height.toFloat()) {
      (findViewById<PoiSearchCardView>(R.id.summaryView).findViewById<AsphaltShimmer>(
              R.id.deliveryLocationViaMapShimmer)).show()
      // The marker shows loading while the card moves to a larger y.
      marker.state = AsphaltMarker.State.LOADING
      // Offsets are 76dp, converted with the system display metrics
      val slideUpSummary = ObjectAnimator.ofFloat(findViewById<PoiSearchCardView>(
          R.id.summaryView), "y",
          findViewById<PoiSearchCardView>(R.id.summaryView).y,
          findViewById<PoiSearchCardView>(R.id.summaryView).y + TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 76f, Resources.getSystem().displayMetrics).toInt())
      // At density 2 the button moves from y to y + 152; at density 2.625, 199.5 truncates to 199.
      val slideUpBtn = ObjectAnimator.ofFloat(findViewById<FloatingActionButton>(
          R.id.btnRecenter), "y",
          findViewById<FloatingActionButton>(R.id.btnRecenter).y,
          findViewById<FloatingActionButton>(R.id.btnRecenter).y + TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 76f, Resources.getSystem().displayMetrics).toInt())

      playAnimations(slideUpSummary, slideUpBtn)
    }
  }

  override fun hideLoading() {
    val isShimmerLoading =
      findViewById<PoiSearchCardView>(R.id.summaryView).findViewById<AsphaltShimmer>(
          R.id.deliveryLocationViaMapShimmer).visibility != View.GONE
    // The reverse slide requires the card bottom to be below the view bottom. In the example
    // above, y is 852 after the slide, so the bottom is 1152, which is more than 1000.
    if (isShimmerLoading && !animatorSet.isRunning && findViewById<PoiSearchCardView>(
            R.id.summaryView).y + findViewById<PoiSearchCardView>(
            R.id.summaryView).height > height.toFloat()) {
      (findViewById<PoiSearchCardView>(R.id.summaryView).findViewById<AsphaltShimmer>(
              R.id.deliveryLocationViaMapShimmer)).hide()
      // Restores the dropped pin. Subtracting the same truncated offset returns the card to its
      // original y, so the equality test in showLoading can pass again.
      marker.state = AsphaltMarker.State.DROPPED
      val slideDownSummary = ObjectAnimator.ofFloat(findViewById<PoiSearchCardView>(
          R.id.summaryView), "y",
          findViewById<PoiSearchCardView>(R.id.summaryView).y,
          findViewById<PoiSearchCardView>(R.id.summaryView).y - TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 76f, Resources.getSystem().displayMetrics).toInt())
      val slideDownButton = ObjectAnimator.ofFloat(findViewById<FloatingActionButton>(
          R.id.btnRecenter), "y",
          findViewById<FloatingActionButton>(R.id.btnRecenter).y,
          findViewById<FloatingActionButton>(R.id.btnRecenter).y - TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP, 76f, Resources.getSystem().displayMetrics).toInt())

      playAnimations(slideDownSummary, slideDownButton)
    }
  }

  override fun onLocationConfirmed(action: SelectLocationViaMapContract.Action.LocationConfirmed) {
    // Does nothing if no callback has been registered.
    confirmLocationCallback?.invoke(action)
  }

  fun setOnConfirmLocationCallback(callBack: (UserAction) -> Unit) {
    // Replaces any earlier callback; only one listener is kept.
    confirmLocationCallback = callBack
  }

  /**
   * Each call builds a fresh animatorSet, and its isRunning is what the slide guards check.
   * Each call sets its interpolator, its 200ms duration and the pair being played together.
   */
  private fun playAnimations(slideUp: ObjectAnimator?, slideUpButton: ObjectAnimator?) {
    animatorSet = AnimatorSet().apply {
      interpolator = AccelerateDecelerateInterpolator()
      duration = 200L
      playTogether(slideUp, slideUpButton)
      // Show or hide calls that arrive during these 200ms are dropped, not queued.
      start()
    }
  }
}
