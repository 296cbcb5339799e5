/*
 * Connects a filter view model's state stream to a tray view and sends the tray's user actions
 * back into view-model calls. Each state or error is rendered, and the action stream the view
 * returns for it is routed to handleAction, which can start a new state stream. The four
 * subscription fields are stopped together by unsubscribeAll.
 */
package app.core

import com.obvaria.food.ui.filter.FilterPresentationContract
import com.obvaria.food.ui.filter.FilteringType
import app.core.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Observable
import rx.Subscription

class FilterTrayPresenter @Inject constructor(
    private val workflow: BaseFilterViewModel
) : FilterPresentationContract.TrayContent.Presenter() {

  // Read from the view the first time it is needed.
  private val filterType: FilteringType by lazy {
    // The view must be attached before the first use, which happens in subscribe.
    view.getFilteringParams().filterType
  }

  private var dataFetchSubscription: Subscription? by SubscriptionHolder()
  private var selectionChangeSubscription: Subscription? by SubscriptionHolder()
  private var contentfulUserActionSubscription: Subscription? by SubscriptionHolder()
  private var errorUserActionSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    // The three doOnSubscribe hooks run when this chain is subscribed, before any state is
    // rendered.
    dataFetchSubscription = workflow.observeFilter(filterType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          workflow.resetFilter(filterType)
        }
        .doOnSubscribe {
          view.setupTray()
        }
        .doOnSubscribe {
          workflow.closeFilter(filterType)
        }
        .subscribe(this::render, this::render)
  }

  override fun clearFilters() {
    workflow.applyFilter(filterType)
    workflow.clearAll(filterType)
    view.closeTray()
  }

  override fun unsubscribeAll() {
    dataFetchSubscription?.unsubscribe()
    selectionChangeSubscription?.unsubscribe()
    contentfulUserActionSubscription?.unsubscribe()
    errorUserActionSubscription?.unsubscribe()
  }

  private fun render(s: FilterState) {
    // The action stream comes from the view itself, so each rendered state re-binds handleAction.
    contentfulUserActionSubscription = view.render(s)
        .subscribe(this::handleAction)
  }

  private fun render(e: Throwable) {
    errorUserActionSubscription = view.handleError(ErrorDialogState(e))
        .subscribe(this::handleAction)
  }

  /**
   * Each call reassigns the field, so only the latest selection stream is held here.
   */
  private fun bindSelectionChanges(viewModelObservable: Observable<FilterState>) {
    selectionChangeSubscription = viewModelObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::render, this::render)
  }

  /**
   * A back press follows the same path as a BackAction from the view.
   */
  override fun onBackPressed() = handleAction(BackAction.INSTANCE)

  fun handleAction(action: UserAction) {
    when (action) {
      is SelectChoiceAction -> bindSelectionChanges(
          workflow.applyTextFilter(filterType, action.key, action.sectionKey))
      is DeselectChoiceAction -> bindSelectionChanges(
          workflow.searchFilterValues(filterType, action.key))
      is CancelAction -> bindSelectionChanges(workflow.getFilterState(filterType))
      is BackAction -> {
        workflow.toggleFilter(filterType)
        workflow.clearAll(filterType)
        workflow.clearSelection(filterType)
        view.closeTray()
      }
      is TrayAction.ActionDismissed -> clearFilters()
      else -> Logger.log("Received an action of unknown type '${action::class.java.simpleName}'.")
    }
  }
}
