/*
 * Shows the full filter sections inside a bottom-sheet card tray that is laid over a blank
 * fragment view. The presenter must call setupTray before it renders a Contentful state, because
 * setupTray creates filterView and the tray. Tray events are relayed from the tray's stream into
 * trayEventSubject. render merges them with the section view's actions into one stream for the
 * presenter. closeTray and onDestroyView share one teardown: it dismisses the dialog and
 * unsubscribes from the tray stream, and the atomic reference makes sure this happens only once.
 */
package com.obvaria.food.ui.filter


import app.core.ReOpenTray
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import app.core.Action
import app.core.CardBottomSheetDialog
import app.core.FilterSectionView
import app.core.FilterState
import app.core.Inject
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.TextPair
import app.core.TrayAction
import app.core.createCardTray
import app.core.UserAction
import androidx.navigation.Navigation
import java.util.concurrent.atomic.AtomicReference
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

class FullFilterPage : Fragment(), FilterPresentationContract.TrayContent.View {

  @Inject
  lateinit var presenter: FilterPresentationContract.TrayContent.Presenter

  private lateinit var parentView: View
  private lateinit var filterView: FilterSectionView
  /**
   * Holds the open dialog; getAndSet(null) hands it to only one of closeTray or onDestroyView.
   */
  private val trayPresenterRef = AtomicReference<CardBottomSheetDialog?>(null)
  /**
   * Relays tray events; an error from the tray stream is passed to this subject and ends it.
   */
  private var trayEventSubject = PublishSubject.create<TrayAction>()
  private var traySubscription: Subscription? = null

  override fun backPresses(): Observable<Action> = Observable.never()

  override fun clearState() {}

  fun navigateToPage(page: Page, bundleBuilder: ((Bundle) -> Unit)?, requestCode: Int) {}

  override fun getFilteringParams(): FilteringParams = arguments!!.getParcelable<FilteringParams>(
      "filtering_params")!!

  override fun handleError(error: TextPair): Observable<Action> = Observable.never()

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
        .foodBaseComponent()
        .filtersComponent(FiltersModule())
        .inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = View(context)
      .also { parentView = it }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detach()
    // If closeTray has already run, the reference is null and this block is skipped.
    trayPresenterRef.getAndSet(null)?.let {
      traySubscription?.unsubscribe()
      CardBottomSheetDialog.dismissDialog(it)
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
  }

  override fun render(model: FilterState): Observable<Action> {
    return when (model) {
      is FilterState.Contentful -> {
        // filterView is set only in setupTray, so a Contentful render before setupTray throws.
        filterView.let {
          it.render(model.fullFilterSection)
          // The reset button is enabled only if at least one section has a selected choice. With
          // no selections, or with an empty list, any returns false and the button is disabled.
          it.findViewById<AsphaltButton>(R.id.btnResetFilter).isEnabled = model.fullFilterSection.any { section ->
            section.hasSelectedChoices
          }
        }
        // The tray and section streams carry plain user actions; the page contract names them Action.
        @Suppress("UNCHECKED_CAST")
        return Observable.merge<UserAction>(trayEventSubject, filterView.actionsObservable) as Observable<Action>
      }
      else -> {
        Observable.never()
      }
    }
  }

  /**
   * Returning true consumes the back press, and the presenter decides what follows.
   */
  override fun handleBackPressed(): Boolean {
    presenter.onBackPressed()
    return true
  }

  override fun reset() {}

  override fun setupTray() {
    filterView =
        FilterSectionView(activity!!)
    // createCardTray returns a pair: the dialog is stored, and the event stream is subscribed.
    traySubscription =
        createCardTray(activity!! as Activity, filterView, ReOpenTray.Default)
            .let { trayPresenterRef.set(it.first); it.second }
            .subscribe({ trayEventSubject.onNext(it) }, { trayEventSubject.onError(it) })
  }

  override fun closeTray() {
    trayPresenterRef.getAndSet(null)?.let {
      traySubscription?.unsubscribe()
      CardBottomSheetDialog.dismissDialog(it)
    }
    // Leaves this page once the tray has been dismissed.
    Navigation.findNavController(parentView).navigateUp()
  }
}
