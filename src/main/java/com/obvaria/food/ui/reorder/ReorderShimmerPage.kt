/*
 * Shows a loading shimmer while the presenter fetches reorder data, then navigates to one of two
 * destinations depending on whether the resulting model has any cards. Dependencies are injected
 * in onAttach, and the presenter is attached in onViewCreated, asked to fetch in onStart and
 * detached in onDestroyView, so the fragment lifecycle makes injection and attachment come before
 * the fetch. Most callbacks return Observable.never(), so the page emits user actions only through
 * an ErrorDialogState.
 */
package com.obvaria.food.ui.reorder


import app.core.ErrorDialogState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.TextPair
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.NavOptions
import app.core.ReorderShimmerPresenter
import app.core.UserAction
import app.core.hide
import app.core.navigateTo
import app.core.show
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.viewmodels.ReorderModel
import com.obrivia.app.R
import javax.inject.Inject
import rx.Observable

class ReorderShimmerPage : Fragment(), ReorderShimmerContract.View {
    @Inject
    lateinit var presenter: ReorderShimmerPresenter

    private lateinit var parentView: View

    /**
     * An empty card list goes to the empty-reorder destination and anything else to the reorder
     * page, both with identical options and an empty bundle; navigation goes through parentView,
     * so onCreateView must already have run.
     */
    override fun onModelChanged(model: ReorderModel): Observable<out UserAction> {
        if (model.cards.isEmpty()) {
            // launch flag 4 is set directly on the builder
            val options = NavOptions.Builder()
            options.flags = options.flags or 4
            parentView.navigateTo(R.id.actionEmptyReorderPage, Bundle.EMPTY, options.build())
        } else {
            val options = NavOptions.Builder()
            options.flags = options.flags or 4
            parentView.navigateTo(R.id.actionReorderPage, Bundle.EMPTY, options.build())
        }

        return Observable.never()
    }

    override fun navigateToPage(
        page: Page,
        parameterBuilder: (intentBundle: Bundle) -> Unit,
        requestCode: Int
    ) {
        // not required
    }

    override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

    /**
     * Injection must happen here, before onViewCreated reads the lateinit presenter, which would
     * otherwise throw UninitializedPropertyAccessException; activity!! throws if no host activity
     * is set.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        (activity!!.application as GoFoodDepsProvider)
            .foodBaseComponent()
            .reorderComponent(ReorderModule())
            .injectReorderShimmerPage(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentView = inflater.inflate(R.layout.page_reorder_shimmer, container, false)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FoodRedesignActivity).configureActionBar()
        activity!!.setTitle(context!!.getString(R.string.reorder))
        presenter.attach(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.fetchReorderData()
    }

    override fun showShimmer() {
        // Does nothing once the fragment's view is gone or has no shimmer.
        view?.findViewById<AsphaltShimmer>(R.id.shimmer)?.let {
            it.show()
        }
    }

    override fun onDestroyView() {
        // Detaching first undoes the attach from onViewCreated while the view still exists.
        presenter.detach()
        super<Fragment>.onDestroyView()
    }

    override fun hideShimmer() {
        view?.findViewById<AsphaltShimmer>(R.id.shimmer)?.let {
            it.hide()
        }
    }

    override fun openNetworkSettings() {
        activity!!.startActivityForResult(Intent(Settings.ACTION_SETTINGS), 1)
    }

    /**
     * Returns never when the fragment has no activity, when the error is not an ErrorDialogState,
     * or when createErrorObservable yields null.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> {
        val activity = activity ?: return Observable.never()
        return when (error) {
            is ErrorDialogState -> error.createErrorObservable(activity) ?: Observable.never()
            else -> Observable.never()
        }
    }

    override fun onDestroyView2() {
    }

    override fun onRefresh() {
        activity?.onBackPressed()
    }
}
