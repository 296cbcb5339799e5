package com.obvaria.food.ui.components

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper
import app.core.DestinationLocationModel
import app.core.DialogCardFactory2
import app.core.ReOpenTray
import app.core.RetryAction
import app.core.TextPair
import app.core.TrayFactory.Companion.showMapDismissibleCard
import app.core.UserAction
import app.core.orDefault
import app.core.rxClick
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

/**
 * Full-width delivery location row of the checkout screen. Works like the compact view: child 0
 * is shown on error and child 1 once progress ends; a click asks the presenter to retry, and the
 * picker tray's choices come out of actions().
 */
class FullSizedDeliveryLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewFlipper(context, attrs), DeliveryLocationContract.View {

    @Inject
    lateinit var presenter: DeliveryLocationContract.Presenter

    private lateinit var source: PoiSelectionSource

    private var modelSubscription: Subscription? = null

    private var containerSubscription: Subscription? = null

    private var presenterAttached = false

    private val actionsSubject = PublishSubject.create<UserAction>()

    private val locationPickPrompt: String = context.getString(2131886931)

    init {
        inflate(context, 2131493237, this)
        findViewById<TextView>(R.id.txtBottomLabel).text = locationPickPrompt

        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
                .checkOutComponent(CheckOutModule())
                .bindFullSizedLocation(this)
        presenter.attach(this)
        presenterAttached = true
    }

    fun setSource(value: PoiSelectionSource) {
        source = value
    }

    override fun getPoiSelectionSource(): PoiSelectionSource = source

    /** Actions of this view: retries and the picker tray's choices. */
    fun actions(): Observable<UserAction> = actionsSubject

    override fun onRefresh() {
        // Not supported
    }

    override fun onActionSelected(error: TextPair): Observable<UserAction> = Observable.never()

    override fun onDestroyView2() {
        // Not supported
    }

    override fun onModelChanged(model: DestinationLocationModel): Observable<UserAction> {
        showLocation(model)
        modelSubscription?.unsubscribe()
        modelSubscription = this.rxClick()
                .map { RetryAction.INSTANCE }
                .subscribe(actionsSubject)
        return actionsSubject
    }

    override fun getLifecycleState(): Observable<UserAction> = actionsSubject

    override fun navigateToPage(type: Page, customizer: Bundle.() -> Unit, requestCode: Int) {
        // Not supported
    }

    override fun getPresenterState(): Observable<UserAction> {
        hideKeyboard(this)
        val selectorContainer = DeliverySelectorContainer(context).apply { source = this@FullSizedDeliveryLocationView.source }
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
        findViewById<TextView>(R.id.txtBottomLabel).text = model.name.orDefault(locationPickPrompt)
    }

    override fun showError() {
        displayedChild = 0
    }

    override fun hideProgress() {
        displayedChild = 1
    }

    override fun showProgress() {
        DialogCardFactory2.createGpsActivationDialog(context, null).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!presenterAttached) {
            presenter.attach(this)
            presenterAttached = true
        }
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        presenterAttached = false
        modelSubscription?.unsubscribe()
        containerSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }
}
