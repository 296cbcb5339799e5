/*
 * Fragment that shows the manual order layout and bridges it to a ManualOrderContract presenter.
 * The presenter is injected in onAttach, attached in onStart and detached in onStop. When the
 * model changes, the string is treated as a location: the mini cart opens checkout with it, and
 * back-button clicks are returned as dismiss actions. A back press first cancels the inner view's
 * running presenter subscription, if any. The other contract streams never emit, and several
 * callbacks are empty.
 */
package com.obvaria.food.ui.restaurantprofile


import app.core.UserAction
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ManualOrderUserAction
import app.core.BackHandler
import app.core.TextPair
import app.core.rxClick
import com.obvaria.food.analytics.properties.SourceOfDiscovery
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.checkout.CheckOutParams
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderDismissMapper
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_manual_order.view.*
import kotlinx.android.synthetic.main.manual_order_page.*
import rx.Observable

class ManualOrderPage : Fragment(), ManualOrderContract.View, BackHandler {

    @Inject
    lateinit var presenter: ManualOrderContract.Presenter
    private lateinit var parentView: View

    /**
     * Each call sets the mini cart listener again and returns a new click stream, so the caller
     * should subscribe to the latest one.
     */
    override fun onModelChanged(entries: String): Observable<out UserAction> {
        val location = entries as String
        with(manualOrderView) {
            // Emits one ActionDismiss per back-button click, through the shared mapper.
            val debounced: Observable<ManualOrderUserAction.ActionDismiss> = btnBack.rxClick()
                    .map(ManualOrderDismissMapper)
            miniCartView.setClickListener {
                // Checkout opens with a flag marking the restaurant profile page as origin and
                // with params carrying the MERCHANT source and this location.
                router.launch(context, Page.CHECKOUT, block = {
                    putBoolean("is_from_restaurant_profile_page", true)
                    putParcelable("checkout_params", CheckOutParams(SourceOfDiscovery.MERCHANT.value, null, null, location, false, null, 54))
                })
            }
            return debounced
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Injection must happen here, before onStart uses presenter. activity must be non-null and its
     * application a GoFoodDepsProvider, or this throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity!!.application as GoFoodDepsProvider).foodBaseComponent()
                .restaurantProfileComponent(RestaurantProfileModule())
                .visitManualOrderPage(this)
    }

    override fun navigateToPage(page: Page, modifyBundle: (Bundle.() -> Unit)?, requestCode: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.manual_order_page, container, false)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        asAppCompatActivity(context)?.configure()
    }

    /**
     * Never emits, so the presenter receives no actions from this stream.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> = Observable.never()

    override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

    override fun onStart() {
        super.onStart()
        // The presenter stays attached only between onStart and onStop; it is detached before
        // super.onStop runs.
        presenter.attach(this)
    }

    override fun onRefresh() {
        // Refresh is handled as a back press on the hosting activity and is skipped when the
        // fragment has none.
        activity?.onBackPressed()
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    fun onViewReset() {
    }

    // Back cancels the view presenter's running subscription, if any
    override fun handleBackPressed(): Boolean {
        val view = manualOrderView
        return with(view.presenter) {
            // Returns true (consumed) only when a live subscription was cancelled and cleared. A
            // null or already unsubscribed one returns false so the default back handling runs.
            if (subscription != null && !subscription!!.isUnsubscribed()) {
                subscription?.unsubscribe()
                subscription = null
                return@with true
            }
            return@with false
        }
    }
}
