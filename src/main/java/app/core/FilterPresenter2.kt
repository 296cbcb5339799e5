/*
 * Presenter that fills a filter screen. On refresh it either shows a loading state, when the
 * view's params turn filters off, or gives the workflow the preselected keys and loads the filter
 * view state on an IO thread for rendering on the main thread. A load failure is sent to the
 * view's error handler. Each render subscribes to the action stream the view returns and keeps
 * that subscription so clearSubscriptions can end it. The params are read from the view on first
 * use, so the view must be able to supply them by the time onRefresh runs.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.filter.FilterPresentationContract
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class FilterPresenter2 @Inject constructor(
    private val workflow: BaseFilterViewModel,
) :
    FilterPresentationContract.Shimmer.Presenter() {

    /**
     * Read from the view once, on first access; later changes to the view's params are not seen by
     * this presenter.
     */
    private val params by lazy { view.getFilteringParams() }
    private val filterType by lazy { params.filterType }
    /**
     * True when params.enabled is false.
     */
    private val isForceDisablingFilters by lazy { params.enabled.not() }
    private val preselectedChoiceKeys by lazy { params.preselectedChoiceKeys }
    private var dataFetchSubscription: Subscription? by SubscriptionHolder()

    private var contentfulUserActionSubscription: Subscription? by SubscriptionHolder()
    private var errorUserActionSubscription: Subscription? by SubscriptionHolder()

    override fun onRefresh() {
        // In the disabled case nothing is fetched, so Loading is the only state rendered.
        if (isForceDisablingFilters) {
            render(FilterState.Loading)
        } else {
            // The preselected keys are passed to the workflow before the state stream is
            // subscribed.
            workflow.setSelectedIds(filterType, preselectedChoiceKeys)
            // The method references pick the render overload by type: emitted FilterState values
            // go to render(FilterState) and an error goes to render(Throwable).
            dataFetchSubscription = workflow
                .getFilterViewState(filterType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::render, ::render)
        }
    }

    override fun clearSubscriptions() {
        // errorUserActionSubscription is unsubscribed here as well.
        dataFetchSubscription?.unsubscribe()
        contentfulUserActionSubscription?.unsubscribe()
        errorUserActionSubscription?.unsubscribe()
    }

    private fun render(e: Throwable) {
        // An error is shown as an ErrorDialogState, and the action stream the view returns is
        // stored, replacing any earlier subscription held in the delegate.
        errorUserActionSubscription = view.handleError(
            ErrorDialogState(e)).subscribe(::handleAction)
    }

    /**
     * Each rendered state replaces the stored contentful action subscription with a new one.
     */
    private fun render(viewState: FilterState) {
        contentfulUserActionSubscription = view.render(viewState).subscribe(::handleAction)
    }

    // User actions from the view need no handling here.
    private fun handleAction(action: UserAction) {
    }
}
