/*
 * Shows the quick filter choices for a set of filtering params passed as the "filtering_params"
 * argument. Injection happens in onAttach. The presenter is attached in onViewCreated and detached
 * in onDestroyView, and in between it calls render with each FilterState. A Contentful state fills
 * the choice list and hands its action stream back to the presenter. Any other state sends the
 * user to the empty page. navigateToFilterTray passes the same params on to the filter tray.
 */
package com.obvaria.food.ui.filter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import app.core.Action
import app.core.ChoiceListView
import app.core.FilterControllerViewModel
import app.core.FilterState
import app.core.Inject
import app.core.NavOptions
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.TextPair
import app.core.navigateTo
import rx.Observable

internal class FilterContentPage : Fragment(), FilterPresentationContract.Content.View {

  @Inject
  lateinit var presenter: FilterPresentationContract.Content.Presenter

  private lateinit var parentView: View

  override fun backPresses(): Observable<Action> = Observable.never()

  /**
   * Throws unless the fragment was created with a "filtering_params" parcelable argument.
   */
  override fun getFilteringParams(): FilteringParams = arguments!!.getParcelable<FilteringParams>(
      "filtering_params")!!

  override fun clearState() {}

  fun navigateToPage(page: Page, bundleBuilder: ((Bundle) -> Unit)?, requestCode: Int) {}

  override fun handleError(error: TextPair): Observable<Action> = Observable.never()

  /**
   * Injection runs here so that the presenter is set before onViewCreated calls attach on it.
   */
  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider).foodBaseComponent()
        .filtersComponent(FiltersModule())
        .inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.lyt_filter_page, container, false)
      .also {
        // The inflated root is kept as the anchor view for the navigateTo calls below.
        parentView = it
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching only once the view exists matters because render looks up the controls through
    // view!!.
    presenter.attach(this)
  }

  override fun render(model: FilterState): Observable<Action> {
    // The third flag is true only when fullFilterSection is non-empty; an empty list gives false.
    return when (model) {
      is FilterState.Contentful -> {
        (findFilteringControls() as ChoiceListView).render(
          FilterControllerViewModel(
            model.quickChoices,
            model.hasSelectedChoice,
            model.fullFilterSection.isNotEmpty()
          )
        )
        // The view is looked up again rather than cached, so the stream always comes from the
        // current view.
        // The choice list sends plain user actions; the page contract names them Action.
        @Suppress("UNCHECKED_CAST")
        return (findFilteringControls() as ChoiceListView).actionStream as Observable<Action>
      }
      else -> {
        // Every state other than Contentful leaves this page, and the returned stream never emits.
        parentView.navigateTo(R.id.actionGoToEmptyPage, Bundle(),
            NavOptions.Builder().apply { launchMode = launchMode or 4 }.build())
        return Observable.never()
      }
    }
  }

  override fun navigateToFilterTray() {
    // The keyboard is hidden only while the fragment is added, because activity!! would throw once
    // it is detached.
    if (isAdded) activity!!.hideKeyboard()
    // The params are forwarded so that the tray page's getFilteringParams finds the same argument.
    parentView.navigateTo(R.id.actionGoToFilterTray, Bundle().apply {
      putParcelable("filtering_params", arguments!!.getParcelable<FilteringParams>(
          "filtering_params"
      )!!)
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detach()
  }

  override fun reset() {
  }

  /**
   * Throws if called while there is no view, for example after onDestroyView.
   */
  private fun findFilteringControls(): View = view!!.findViewById(R.id.vFilteringControls)

}
