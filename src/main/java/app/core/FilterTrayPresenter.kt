package app.core

import com.obvaria.food.ui.filter.FilterPresentationContract
import com.obvaria.food.ui.filter.FilteringType
import com.obvaria.food.viewmodels.FilterViewModel
import app.core.MR
import app.core.WU
import app.core.Zv
import rx.Observable
import rx.Subscription

class FilterTrayPresenter @MR constructor(
    private val workflow: FilterWorkflow
) : FilterPresentationContract.TrayContent.Presenter() {

  // Read from the view the first time it is needed.
  private val filterType: FilteringType by lazy {
    // The view must be attached before the first call to subscribe() or handleAction(), since this
    // reads from it once and keeps the value.
    view.filterConfig().filterType
  }

  private var dataFetchSubscription: Subscription? by SubscriptionHolder()
  private var selectionChangeSubscription: Subscription? by SubscriptionHolder()
  private var contentfulUserActionSubscription: Subscription? by SubscriptionHolder()
  private var errorUserActionSubscription: Subscription? by SubscriptionHolder()

  override fun subscribe() {
    // Both overloads of render are passed here: a model shows the filter content, and a failure
    // shows an error model. Actions from either view go back to handleAction.
    dataFetchSubscription = workflow.observeFilter(filterType)
        .subscribeOn(Zv.ˏ())
        .observeOn(WU.ˋ())
        .ˋ {
          workflow.resetFilter(filterType)
        }
        .ˋ {
          view.showLoading()
        }
        .ˋ {
          workflow.closeFilter(filterType)
        }
        .subscribe(this::render, this::render)
  }

  override fun clearFilters() {
    workflow.applyFilter(filterType)
    workflow.clearAll(filterType)
    view.close()
  }

  /**
   * Safe-calls cover fields never assigned, as when this runs before subscribe().
   */
  override fun unsubscribeAll() {
    dataFetchSubscription?.unsubscribe()
    selectionChangeSubscription?.unsubscribe()
    contentfulUserActionSubscription?.unsubscribe()
    errorUserActionSubscription?.unsubscribe()
  }

  private fun render(s: FilterViewModel) {
    // Each new model replaces the action subscription, so only the latest rendered content feeds
    // handleAction.
    contentfulUserActionSubscription = view.onModelChanged(s)
        .subscribe(this::handleAction)
  }

  private fun render(e: Throwable) {
    errorUserActionSubscription = view.onActionSelected(ErrorDialogState(e))
        .subscribe(this::handleAction)
  }

  private fun bindSelectionChanges(viewModelObservable: Observable<FilterViewModel>) {
    // Uses the same schedulers as subscribe(), so render runs in the same place for every result.
    selectionChangeSubscription = viewModelObservable
        .subscribeOn(Zv.ˏ())
        .observeOn(WU.ˋ())
        .subscribe(this::render, this::render)
  }

  fun handleAction(action: UserAction) {
    when (action) {
      is UserActionApply -> bindSelectionChanges(
          workflow.applyRangeFilter(filterType, action.key, action.sectionKey))
      is UserActionReset -> bindSelectionChanges(
          workflow.searchFilterValues(filterType, action.key))
      is CancelAction -> bindSelectionChanges(workflow.getFilterState(filterType))
      is BackAction -> {
        // The view closes only after the workflow has been cleared for this filter type.
        workflow.toggleFilter(filterType)
        workflow.clearAll(filterType)
        workflow.clearSelection(filterType)
        view.close()
      }
      is TrayAction.ActionDismissed -> clearFilters()
      else -> Logger.log("Received an action of unknown type '${action::class.java.simpleName}'.")
    }
  }
}
