/*
 * Drives the filter screen by loading the current filter state for one filtering type from the
 * workflow and handing it to the view. Each render returns a stream of user actions, and
 * handleAction turns those into new workflow calls whose results are rendered again, forming a
 * loop between view and workflow. Work runs on the io scheduler and results arrive on the Android
 * main thread. Four subscription fields track the streams, and unsubscribe cancels them all.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.ui.filter.FilterPresentationContract
import com.obvaria.food.ui.filter.FilteringType
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
class FilterPresenter(private val workflow: BaseFilterViewModel) : FilterPresentationContract.Content.Presenter() {

    private var dataFetchSubscription: Subscription? by SubscriptionHolder()

    private var selectionChangeSubscription: Subscription? by SubscriptionHolder()

    private var contentfulUserActionSubscription: Subscription? by SubscriptionHolder()

    private var errorUserActionSubscription: Subscription? by SubscriptionHolder()

    /**
     * Read once, on first use, from the view's filtering params, so the view must already be
     * attached when subscribe runs.
     */
    private val filterType: FilteringType by lazy {
        view.getFilteringParams().filterType
    }

    /**
     * True when the params mark filters as disabled; subscribe then only shows the loading state
     * and never fetches data.
     */
    private val isForceDisablingFilters by lazy {
        !view.getFilteringParams().enabled
    }

    override fun subscribe() {
        if(isForceDisablingFilters) {
            render(FilterState.Loading)
            return
        }

        // Values and errors both go to the overloaded render, so a failed load shows the error
        // dialog instead of content.
        dataFetchSubscription = workflow.observeFilter(filterType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ render(it) }, { render(it) })
    }

    /**
     * Each field may still be null if its stream never started, hence the safe calls.
     */
    override fun unsubscribe() {
        dataFetchSubscription?.unsubscribe()
        selectionChangeSubscription?.unsubscribe()
        contentfulUserActionSubscription?.unsubscribe()
        errorUserActionSubscription?.unsubscribe()
    }

    private fun render(e: Throwable) {
        // Actions from the error dialog go through the same handler as content actions, so a close
        // there also returns to the filter tray.
        errorUserActionSubscription = view.handleError(ErrorDialogState(e)).subscribe { action ->
            handleAction(action)
        }
    }

    private fun render(s: FilterState) {
        // Each new state replaces the stored action stream with the one returned for that render.
        contentfulUserActionSubscription = view.render(s).subscribe { action ->
            handleAction(action)
        }
    }

    private fun handleAction(t: UserAction) {
        // Select and deselect both store into selectionChangeSubscription, so the field tracks
        // only the latest change; any other action type is ignored.
        when(t) {
            is UserActionClose -> view.navigateToFilterTray()
            is SelectChoiceAction -> {
                selectionChangeSubscription = workflow.applyTextFilter(filterType, t.key, t.sectionKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ render(it) }, { render(it) })
            }
            is DeselectChoiceAction -> {
                selectionChangeSubscription = workflow.searchChoices(filterType, t.key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ render(it) }, { render(it) })
            }
            else -> {
                //no-op
            }
        }
    }
}
