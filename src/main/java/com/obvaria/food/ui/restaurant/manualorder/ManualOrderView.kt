/*
 * Full-screen vertical list of dishes for a manual order that gets its presenter and router
 * injected from the hosting activity's application component. The constructor injects first, then
 * inflates the layout and builds the adapter, because the adapter forwards row actions to
 * presenter.handleUserAction. The window lifecycle drives the presenter. Attaching clears its
 * subscriptions, points presenter.view here, subscribes to add-more clicks and loads dishes.
 * Regaining window focus reloads dishes, and detaching drops every subscription again.
 */
package com.obvaria.food.ui.restaurant.manualorder

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.FoodRouter
import app.core.ManualOrderAdapter
import app.core.ManualOrderPresenter
import app.core.dismissKeyboardOnTouch
import app.core.getDrawableCompat
import com.obvaria.app.initgps.R
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obvaria.food.viewmodels.DishListItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_manual_order.view.*

class ManualOrderView : LinearLayout {

    @Inject lateinit var presenter: ManualOrderPresenter
    @Inject lateinit var router: FoodRouter
    lateinit var manualOrderAdapter: ManualOrderAdapter

    constructor(context: Context) : this(context, null)

    // The context must be an Activity whose application implements GoFoodDepsProvider, otherwise
    // these casts throw ClassCastException.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
                .restaurantHomeComponent(RestaurantHomeModule())
                .inject(this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.VERTICAL
        background = context.getDrawableCompat(R.color.white)
        isClickable = true
        fitsSystemWindows = true
        inflate(context, R.layout.layout_manual_order, this)

        // The list starts empty and is filled later by the presenter; the presenter must already
        // be injected or this reference fails.
        manualOrderAdapter = ManualOrderAdapter(ArrayList<DishListItem.DishItem>(), presenter::handleUserAction)
        manualOrderList.adapter = manualOrderAdapter
        manualOrderList.dismissKeyboardOnTouch()
        // Elevation only changes on M and later. At the very top (scrollY 0) the bar is flat, and
        // any scroll, even 1 pixel, raises it to 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedManualOrderList.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                layoutManualOrderBar.elevation = if (scrollY == 0) 0.0f else 8.0f
            })
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only gaining focus reloads; losing focus does nothing.
        if (hasWindowFocus) presenter.loadDishes()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebind the presenter to this view, dropping earlier subscriptions
        presenter.subscriptions.clear()
        presenter.subscription?.unsubscribe()
        presenter.view = this
        // Added after the clear above, so repeated attaches leave exactly one add-more-click
        // subscription.
        presenter.subscriptions.add(ManualOrderPresenter.AddMoreItemClicks(presenter, this).invoke())
        presenter.loadDishes()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Same teardown as on attach, so nothing subscribed here keeps running once the view
        // leaves the window.
        presenter.subscriptions.clear()
        presenter.subscription?.unsubscribe()
    }
}
