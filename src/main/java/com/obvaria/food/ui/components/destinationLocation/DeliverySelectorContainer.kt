/*
 * A full-screen container for picking a delivery location, either from a searchable result list or
 * by pinning it on a map, with animated switches between the two modes. In init, dependency
 * injection supplies the presenter; the presenter is attached and detached with the window. The
 * presenter pushes state through onModelChanged and reads user input through getLifecycleState.
 * Map mode runs showSelectViaMapView, then showSummaryViewAfterSelect once the selector fades,
 * then showSummaryView; hideMap undoes it. A confirmed or selected location goes to
 * actionListener, then onRefresh closes the screen through the activity's back handling.
 */
package com.obvaria.food.ui.components.destinationLocation

import app.core.TextPair
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.TextViewCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.checkout.CheckOutModule
import com.obrivia.app.R
import kotlinx.android.synthetic.main.gf_delivery_selector_view.view.*
import kotlinx.android.synthetic.main.gf_select_location_via_map_view.view.*
import app.core.AnimatorUtilsListener
import app.core.DestinationLocationPresenter
import app.core.DestinationLocationAdapter
import app.core.DestinationLocationRecyclerView
import android.support.v7.widget.LinearLayoutManager
import app.core.DeliverySelectorView
import app.core.DestinationLocationModel
import app.core.EditFieldView
import app.core.ErrorState
import app.core.ErrorType
import app.core.GfTextView
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.UserAction
import app.core.rxClick
import app.core.windowHeight
import app.core.hide
import app.core.setPaddingInDp
import app.core.show
import app.core.TextFieldState
import javax.inject.Inject
import rx.Observable

class DeliverySelectorContainer @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr), DeliveryLocationSelectorContract.View {


    /**
     * Set only through the companion setActionListener; while null, the safe-call invocations in
     * showLocation and showSelectedLocation skip delivery.
     */
    private var actionListener: ((UserAction) -> Unit)? = null

    /**
     * Filled by the bindSelectorContainer call in init, which must run before init casts it on the
     * last step.
     */
    @Inject
    lateinit var presenter: DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter

    /**
     * Created on first access, which is the addView call in init.
     */
    private val deliverySelectorView by lazy { DeliverySelectorView(context) }
    /**
     * Copies source when first built, so source must already be set by then (at the latest, when
     * the delayed addView in init runs); otherwise the lateinit read throws.
     */
    private val selectLocationViaMapView by lazy {
        SelectLocationViaMapView(context).apply {
            source = this@DeliverySelectorContainer.source
            // Expects only LocationConfirmed actions; the cast throws for any other type.
            setOnConfirmLocationCallback { showLocation((it as SelectLocationViaMapContract.Action.LocationConfirmed).location) }
        }
    }
    /**
     * Copy of the txtSelectViaMap label that flies toward the title in showSelectViaMapView while
     * the real label is blanked and disabled.
     */
    private val txtSelectViaMapDummy by lazy {
        GfTextView(context).apply {
            text = context.resources.getString(2131887029)
            setPaddingInDp(0, 20, 0, 0)
            TextViewCompat.setTextAppearance(this, com.obvaria.asphalt.R.style.AsphaltText_B4_Default)
            pivotX = 50f
            pivotY = 50f
        }
    }

    /**
     * Must be set before attach and before the map view is built, since both read it.
     */
    lateinit var source: PoiSelectionSource
    override fun getPoiSelectionSource(): PoiSelectionSource = source


    init {
        setBackgroundColor(ContextCompat.getColor(context, com.obvaria.app.initgps.R.color.gf_white))
        // The context must be an Activity whose application implements GoFoodDepsProvider, or
        // these casts throw.
        val application = (context as Activity).application
        (application as GoFoodDepsProvider).foodBaseComponent()
            .checkOutComponent(CheckOutModule())
            .bindSelectorContainer(this@DeliverySelectorContainer)
        // Index 0 places the map view beneath everything added later, including
        // deliverySelectorView.
        postDelayed({
            addView(selectLocationViaMapView, 0)
        }, 500)
        addView(deliverySelectorView)
        // The synthetic listLocationResults is looked up inside the children, so this must follow
        // addView(deliverySelectorView); the presenter must also be a
        // DestinationLocationPresenter.
        listLocationResults.setup(presenter as DestinationLocationPresenter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Right after attaching, the field's current text is sent so the presenter loads results
        // for it, e.g. an empty query on first show.
        presenter.attach(this)
        (deliverySelectorView.findViewById<EditFieldView>(R.id.editTextSearchDestination)
            .findViewById<EditText>(R.id.editText)).let {
            presenter.onQueryChanged(it.text.toString())
        }
        // The when is exhaustive over the two sources, so no else branch is needed.
        deliverySelectorView.txtTitle?.text = when (source) {
            PoiSelectionSource.HOME_SCREEN -> context.getString(2131887028)
            PoiSelectionSource.BOOKING_SCREEN -> context.getString(2131887027)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideKeyboard(this)
        presenter.detach()
    }

    /**
     * Emits Noop for each click on txtSelectViaMap, merged with the search field's text events.
     */
    override fun getLifecycleState(): Observable<UserAction> = deliverySelectorView.run {
            val userAction = txtSelectViaMap
                .rxClick()
                .map { UserAction.Noop }

            (findViewById<EditFieldView>(R.id.editTextSearchDestination).findViewById<EditText>(R.id.editText))
                .let { Observable.merge(userAction, TextFieldState.textEvents(it)) }
        }

    /**
     * True for both INVISIBLE and GONE, e.g. after hideResults runs in map mode.
     */
    val isDeliverySelectorHidden: Boolean
        get() = deliverySelectorView.visibility != View.VISIBLE

    fun showSelectViaMapView() {
        // The synthetic views are null when the layout lacks them; then nothing animates.
        if (foodMap == null || summaryView == null) return
        AnimatorSet().let{ animatorSet ->
            summaryView.y = windowHeight.toFloat()
            txtSelectViaMap.text = ""
            txtSelectViaMap.isEnabled = false

            // The dummy starts exactly where the real label sits.
            txtSelectViaMapDummy.x = txtSelectViaMap.x
            txtSelectViaMapDummy.y = linearLayoutMap.y

            if (!txtSelectViaMapDummy.isShown) {
                addView(txtSelectViaMapDummy)
            }
            // Scales the dummy 1.3x and moves it to the title offset by +6dp in x and −20dp in y;
            // at density 2 that is +12px and −40px.
            val txtSelectViaMapDummyScaleLargerAnimation = ObjectAnimator.ofPropertyValuesHolder(txtSelectViaMapDummy,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f),
                    PropertyValuesHolder.ofFloat("x", deliverySelectorView.txtTitle.x + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().displayMetrics).toInt()),
                    PropertyValuesHolder.ofFloat("y", deliverySelectorView.txtTitle.y - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, Resources.getSystem().displayMetrics).toInt())
            )
            txtSelectViaMapDummyScaleLargerAnimation.addListener(AnimatorUtilsListener({ txtSelectViaMap.isEnabled = true }, null))
            val foodMapBackAnimation = ObjectAnimator.ofPropertyValuesHolder(foodMap,
                    PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1.0f)
            )
            val selectLocationViewFadeInAnimation = ObjectAnimator.ofFloat(selectLocationViaMapView, "alpha", 0.0f, 1.0f)
            val initialSelectorViewAnimation = ObjectAnimator.ofFloat(deliverySelectorView, "alpha", 1.0f, 0.0f)
            selectLocationViaMapView.show()
            // Once the selector fade ends, the marker drop and then the summary slide-in follow.
            initialSelectorViewAnimation.addListener(AnimatorUtilsListener({ showSummaryViewAfterSelect(300) }, null))
            animatorSet.playTogether(txtSelectViaMapDummyScaleLargerAnimation, foodMapBackAnimation, selectLocationViewFadeInAnimation, initialSelectorViewAnimation)
            // All four animations share one 300 ms duration.
            animatorSet.duration = 300
            animatorSet.start()
            hideKeyboard(this)
        }
    }

    /**
     * Reverses map mode: the dummy returns to the label's place, the map fades out and scales to
     * 1.5, the map view fades and is then hidden, and the selector fades back in after 100 ms.
     */
    fun hideMap() {
        val txtSelectViaMapDummyHideAnimation = ObjectAnimator.ofPropertyValuesHolder(txtSelectViaMapDummy,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f),
                PropertyValuesHolder.ofFloat("x", txtSelectViaMap.x),
                PropertyValuesHolder.ofFloat("y", linearLayoutMap.y)
        )
        val mapAnimation = ObjectAnimator.ofPropertyValuesHolder(foodMap,
                PropertyValuesHolder.ofFloat("alpha", 0.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.5f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f)
        ).apply { interpolator = DecelerateInterpolator() }
        val selectLocationViaMapViewAnimation = ObjectAnimator.ofFloat(selectLocationViaMapView, "alpha", 0.0f)
        selectLocationViaMapViewAnimation.addListener(AnimatorUtilsListener({ selectLocationViaMapView.hide() }, null))
        // Makes the selector and list visible first, so the alpha animation below runs from its
        // current 0 toward 1.
        showResults()
        val selectLocationSelectionAnimation = ObjectAnimator.ofFloat(deliverySelectorView, "alpha", 1.0f).apply { startDelay = 100 }

        val marker = selectLocationViaMapView.marker.getViewReference()
        // Saved so the listener can put the marker back after it lifts off, ready for the next
        // drop.
        val markerY = marker.y

        val hideMarkerAnimation = ObjectAnimator.ofPropertyValuesHolder(marker,
                PropertyValuesHolder.ofFloat("translationY", marker.y, marker.y - marker.height),
                PropertyValuesHolder.ofFloat("alpha", 0f)
        )
        hideMarkerAnimation.addListener(AnimatorUtilsListener({
            marker.y = markerY
        }, null))

        AnimatorSet().apply {
            duration = 300
            playTogether(
                    txtSelectViaMapDummyHideAnimation,
                    mapAnimation,
                    selectLocationViaMapViewAnimation,
                    selectLocationSelectionAnimation,
                    hideMarkerAnimation
            )
            start()

            // The summary is only animated away when the layout has one.
            summaryView?.let {
                hideSummaryView()
            }
        }
    }

    private fun showResults() {
        listLocationResults.show()
        deliverySelectorView.show()
    }

    /**
     * Moves the summary and recenter button to the container's bottom edge and shrinks the button
     * to 0 scale, the start values showSummaryView expects.
     */
    private fun hideSummaryView() {
        val summaryHideAnimation = ObjectAnimator.ofFloat(summaryView, "y",
                summaryView.y,
                height.toFloat())
        val recenterButtonAnimation = ObjectAnimator.ofPropertyValuesHolder(btnRecenter,
                PropertyValuesHolder.ofFloat("y", btnRecenter.y, height.toFloat()),
                PropertyValuesHolder.ofFloat("scaleX", 0.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f)
        )
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            duration = 300
            playTogether(summaryHideAnimation, recenterButtonAnimation)
            start()
        }
    }

    override fun onRefresh() {
        // In map mode the animated return to the list runs first; back handling then closes the
        // screen.
        if (isDeliverySelectorHidden) {
            hideMap()
        }
        (context as Activity).onBackPressed()
    }

    /**
     * Emits LocationConfirmed; showSelectedLocation below differs only in emitting
     * LocationSelected.
     */
    override fun showLocation(destinationLocationModel: DestinationLocationModel) {
        actionListener?.invoke(
            SelectLocationViaMapContract.Action.LocationConfirmed(
                destinationLocationModel
            )
        )
        hideKeyboard(this)
        onRefresh()
    }

    override fun showSelectedLocation(destinationLocationModel: DestinationLocationModel) {
        actionListener?.invoke(
            SelectLocationViaMapContract.Action.LocationSelected(
                destinationLocationModel
            )
        )
        hideKeyboard(this)
        onRefresh()
    }

    override fun showUpdater(action: ErrorState) {
        // Clears the shimmer, error and no-history views, hides the list, then binds the error
        // state.
        hideAllContentViews()
        listLocationResults.hide()
        errorStateView.bind(action)
    }

    /**
     * While loading, only the shimmer stays visible.
     */
    override fun showLoading() {
        this.listLocationResults.hide()
        this.errorStateView.hide()
        this.imgNoHistory.hide()
        this.scrollViewShimmer.show()
    }

    private fun hideAllContentViews() {
        this.scrollViewShimmer.hide()
        this.errorStateView.hide()
        this.imgNoHistory.hide()
    }

    /**
     * Results shows the list with the new data and shows the no-history image only when
     * hasLocationHistories is false. Empty binds the not-found error state and hides the list.
     * Neither branch emits further actions.
     */
    override fun onModelChanged(model: DeliveryLocationSelectorContract.State): Observable<out UserAction> {
        when (val state = model as DeliveryLocationSelectorContract.State) {
            is DeliveryLocationSelectorContract.State.Results -> {
                deliverySelectorView.run {
                    hideAllContentViews()
                    errorStateView.hide()
                    listLocationResults.show()
                    listLocationResults.swapData(state.locations)
                    if (state.hasLocationHistories)
                        null
                    else
                        imgNoHistory.show()
                }
            }

            is DeliveryLocationSelectorContract.State.Empty -> {
                deliverySelectorView.run {
                    hideAllContentViews()
                    errorStateView.bind(ErrorState.LocationNotFoundState.INSTANCE)
                    listLocationResults.hide()
                    imgNoHistory.hide()
                }
            }
        }

        return Observable.never()
    }

    /**
     * Emits nothing.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> {
        return Observable.never()
    }

    /**
     * Navigation requests are ignored here.
     */
    override fun navigateToPage(
        page: Page,
        params: (Bundle) -> Unit,
        flag: Int
    ) {
    }

    private fun hideResults() {
        listLocationResults.hide()
        deliverySelectorView.hide()
    }

    /**
     * Midpoint of the map's lower two-thirds in integer pixels: a height of 900 gives (900 − 300)
     * / 2 = 300.
     */
    private fun computeSummaryOffset() = (foodMap.height - foodMap.height / 3) / 2

    /**
     * Hides the list and re-parents the marker into this container when detached. The marker is
     * centred on the map and drops by its measured height while fading in over delay ms; the
     * summary animation starts once the drop ends.
     */
    private fun showSummaryViewAfterSelect(delay: Long) {
        hideResults()
        val view = selectLocationViaMapView.marker

        var inflated: View = view.getViewReference()

        if (inflated.parent == null) {
            addView(inflated)
        }
        // Centring example: map width 1080 and marker width 100 give 540 − 50 = 490.
        inflated.x = (foodMap.width / 2 - inflated.measuredWidth / 2).toFloat()
        // Starts above the summary offset by the marker height plus 28dp, so the drop lands it
        // just above that point.
        inflated.y = computeSummaryOffset().toFloat() - inflated.measuredHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, Resources.getSystem().displayMetrics).toInt()
        inflated.show()
        ObjectAnimator.ofPropertyValuesHolder(inflated,
                PropertyValuesHolder.ofFloat("translationY", inflated.y, inflated.y + inflated.measuredHeight),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)
        ).setDuration(delay).apply {
            interpolator = DecelerateInterpolator()
            addListener(AnimatorUtilsListener({ showSummaryView() }, null))
            start()
        }
    }

    /**
     * Slides the summary up from the bottom edge. The recenter button rises to sit just above the
     * summary and grows back to full scale. Map interactions are enabled by the button animation's
     * listener.
     */
    private fun showSummaryView() {
        val summaryHighLightAnimation = ObjectAnimator.ofFloat(summaryView, "y",
                height.toFloat(),
                height.toFloat() - summaryView.height)

        val recenterButton = btnRecenter
        val recenterButtonAnimation = ObjectAnimator.ofPropertyValuesHolder(recenterButton,
                PropertyValuesHolder.ofFloat("y",
                        height.toFloat(),
                        (height -
                                summaryView.height -
                                recenterButton.height).toFloat()),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f)
        )
        recenterButtonAnimation.addListener(AnimatorUtilsListener({
            (foodMap.map as AsphaltMap).enableMapInteractions()
        }, null))
        AnimatorSet().apply {
            interpolator = OvershootInterpolator(0.8f)
            duration = 300
            playTogether(summaryHighLightAnimation, recenterButtonAnimation)
            start()
        }
    }

    companion object {
        /**
         * Replaces any listener set before; DeliverySelectorEmitter uses this.
         */
        internal fun setActionListener(container: DeliverySelectorContainer, listener: ((UserAction) -> Unit)?) {
            container.actionListener = listener
        }
    }
}

/** Rows of the list send their clicks to the presenter's onUserAction. */
private fun DestinationLocationRecyclerView.setup(presenter: DestinationLocationPresenter) {
    layoutManager = LinearLayoutManager(context)
    // Starts empty; the adapter is kept in locationAdapter so swapData can reach it.
    locationAdapter = DestinationLocationAdapter(emptyList(), presenter::onUserAction)
    adapter = locationAdapter
}

/** Replaces the rows shown; nothing is shown before setup. */
private fun DestinationLocationRecyclerView.swapData(locations: List<DestinationLocationModel>) {
    locationAdapter?.let {
        it.destinationLocationModels = locations
        // Redraws every row; the lists are not diffed.
        it.notifyDataSetChanged()
    }
}
