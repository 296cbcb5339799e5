/*
 * A two-child flipper that shows the chosen delivery location as a one-line label and exposes its
 * events to a location presenter. Taps on the view, events from the location selector and results
 * from the map card all go into one PublishSubject. Every presenter callback that returns an
 * Observable returns that same subject. The presenter is attached again on each window attach and
 * detached on detach, and both subscriptions are released at that point.
 */
package com.obvaria.food.ui.components

import app.core.TextPair
import app.core.orDefault
import app.core.rxClick
import app.core.show
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.ViewFlipper
import app.core.DestinationLocationModel
import app.core.DialogCardFactory2
import app.core.ErrorType
import app.core.RetryAction
import app.core.TrayFactory
import app.core.ReOpenTray
import app.core.TrayFactory.Companion.showMapDismissibleCard
import app.core.UserAction
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.checkout.CheckOutModule
import com.obvaria.food.ui.components.destinationLocation.DeliverySelectorContainer
import com.obvaria.food.ui.components.destinationLocation.DeliverySelectorEmitter
import com.obrivia.app.R
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

class CompactDeliveryLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewFlipper(context, attrs), DeliveryLocationContract.View {

    @Inject
    lateinit var presenter: DeliveryLocationContract.Presenter

    /**
     * Created afresh in getPresenterState; it is not initialised before that call.
     */
    lateinit var selectorContainer: DeliverySelectorContainer

    private var modelSubscription: Subscription? = null

    private var containerSubscription: Subscription? = null

    /**
     * This is the shared output stream. Because it is a PublishSubject, subscribers only receive
     * events emitted after they subscribe.
     */
    val actionsSubject = PublishSubject.create<UserAction>()

    private val locationPickPrompt: String

    /**
     * Must be assigned before getPoiSelectionSource or getPresenterState runs; otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var source: PoiSelectionSource

    override fun getPoiSelectionSource(): PoiSelectionSource = source

    init {
        // Kept as the fallback label when a model has no name.
        locationPickPrompt = context.getString(2131886931)
        isClickable = true
        isFocusable = true
        inflate(context, 2131493237, this)
        findViewById<TextView>(R.id.txtBottomLabel).text = locationPickPrompt

        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
                .checkOutComponent(CheckOutModule())
                .bindCompactLocation(this)
        // Attached here, before the view reaches a window (HomePage builds its location request
        // in onStart), again in onAttachedToWindow, and detached in onDetachedFromWindow.
        presenter.attach(this)
    }

    override fun onRefresh() {
        // Not supported
    }

    override fun onActionSelected(error: TextPair): Observable<UserAction> {
        // Not supported
        return Observable.never()
    }

    override fun onDestroyView2() {
        // Not supported
    }

    /**
     * Each new model replaces the earlier click subscription. A tap therefore sends a single
     * RetryAction, not one per model seen so far.
     */
    override fun onModelChanged(model: DestinationLocationModel): Observable<UserAction> {
        showLocation(model)
        modelSubscription?.unsubscribe()
        modelSubscription = this.rxClick()
                .map { RetryAction.INSTANCE }
                .subscribe(actionsSubject)

        return actionsSubject
    }

    override fun getLifecycleState(): Observable<UserAction> {
        return actionsSubject
    }

    override fun navigateToPage(type: Page, customizer: Bundle.() -> Unit, requestCode: Int) {
        // Not supported
    }

    /**
     * Opens the picker with a new container that copies this view's source. LATEST backpressure
     * keeps only the newest selector event if the subscriber falls behind.
     */
    override fun getPresenterState(): Observable<UserAction> {
        hideKeyboard(this)

        selectorContainer = DeliverySelectorContainer(context).apply { source = this@CompactDeliveryLocationView.source }
        // Drops the previous container's stream so that only the current picker feeds the subject.
        containerSubscription?.unsubscribe()
        containerSubscription =
                Observable.merge(
                        Observable.create(DeliverySelectorEmitter(selectorContainer), Emitter.BackpressureMode.LATEST),
                        (context as Activity).showMapDismissibleCard(selectorContainer, ReOpenTray.Default))
                        .subscribe(actionsSubject)
        return actionsSubject
    }

    override fun onLocationCleared() {
        containerSubscription?.unsubscribe()
        containerSubscription = null
    }

    override fun showLocation(model: DestinationLocationModel) {
        val txtBottomLabel = findViewById<TextView>(R.id.txtBottomLabel)
        // orDefault is given the pick prompt as the fallback for the model name.
        txtBottomLabel.text = model.name.orDefault(locationPickPrompt)
        adjustLabelPadding()
    }

    override fun showError() {
        // Child indexes follow the order of the inflated layout: 0 is the error state and 1 is the
        // normal content.
        displayedChild = 0
    }

    override fun hideProgress() {
        displayedChild = 1
    }

    override fun showProgress() {
        // Instead of showing a progress indicator, this opens a GPS activation dialog card.
        DialogCardFactory2.createGpsActivationDialog(context, null).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the subscriptions are dropped and before super runs.
        presenter.detach()
        modelSubscription?.unsubscribe()
        containerSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    // Uses a smaller end padding once the label gets ellipsized by more than a few characters
    private fun adjustLabelPadding() {
        val txtBottomLabel = findViewById<TextView>(R.id.txtBottomLabel)
        // The end padding is reset to 14dp on every call, which undoes any earlier 10dp. The dp
        // conversion uses the system display metrics.
        txtBottomLabel.setPadding(txtBottomLabel.paddingLeft, txtBottomLabel.paddingTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).toInt(), txtBottomLabel.paddingBottom)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The layout is null until the text has been measured, and in that case the
                // padding stays at 14dp.
                txtBottomLabel.layout?.let {
                    // Only the last line is checked. For example, 5 hidden characters gives 10dp,
                    // while 3 or fewer keeps 14dp.
                    if (it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 3) {
                        txtBottomLabel.setPadding(txtBottomLabel.paddingLeft, txtBottomLabel.paddingTop,
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(), txtBottomLabel.paddingBottom)
                    }
                }

                // The listener removes itself, so each showLocation call checks the label exactly
                // once, after the next layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
