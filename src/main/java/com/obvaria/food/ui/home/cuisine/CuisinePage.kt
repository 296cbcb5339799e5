/*
 * Shows a list of cuisines and hands user actions back to an injected presenter. The presenter and
 * router are injected when the fragment attaches. The presenter is attached once the view exists,
 * asked to load on every resume, and detached when the view is torn down. Each model the presenter
 * renders gets a new adapter, and the flipper switches to its list child. The returned observable
 * carries that adapter's actions. onRefresh switches the flipper back to its first child, and only
 * ErrorDialogState errors produce an action stream.
 */
package com.obvaria.food.ui.home.cuisine




import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.TextPair
import app.core.ErrorDialogState
import app.core.UserAction
import rx.Observable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.food.navigation.Page
import com.obvaria.food.store.PoiSelectionSource
import com.obrivia.app.R
import app.core.CuisineAdapter
import app.core.CuisineFlipper
import app.core.DeliveryLocationToolbar
import app.core.ErrorType
import app.core.FoodRouter
import app.core.Inject
import app.core.PaymentRepository
import rx.Emitter

class CuisinePage : Fragment(), CuisineContract.View {
  @Inject lateinit var presenter: CuisineContract.CuisineListPresenter
  @Inject lateinit var router: FoodRouter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(false)
  }

  /**
   * Injection runs here so presenter and router are set before onViewCreated uses them; activity!!
   * throws if the fragment has no activity.
   */
  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
        .foodBaseComponent()
        .cuisineComponent(CuisineModule())
        .accept(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(2131493255, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as AppCompatActivity).findViewById<DeliveryLocationToolbar>(R.id.toolbar).apply {
      setSource(PoiSelectionSource.HOME_SCREEN)
      title = getString(2131886877)
      logo = null
      showTitle()
    }
    // Attach comes after toolbar setup; it pairs with detach in onDestroyView.
    presenter.attach(this)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to this page reloads the cuisines.
    presenter.loadCuisines()
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  /**
   * never() emits nothing and never completes, so this view reports no lifecycle actions.
   */
  override fun getLifecycleState(): Observable<out UserAction> = Observable.never()

  /**
   * Each call builds a fresh adapter that replaces the previous one. With LATEST backpressure,
   * only the newest undelivered adapter action is kept for a slow subscriber. Child 1 of the
   * flipper is shown here and child 0 in onRefresh.
   */
  override fun renderModel(model: CuisineContract.CuisineViewModel): Observable<out UserAction> {
    val flipper = findCuisinesView() as CuisineFlipper
    val cuisineAdapter = CuisineAdapter(model.cuisines)

    (flipper.cuisineList as RecyclerView).adapter = cuisineAdapter
    val observable =
      Observable.create(CuisineAdapter.EmitterAction(cuisineAdapter), Emitter.BackpressureMode.LATEST)
    flipper.displayedChild = 1
    return observable
  }

  override fun onRefresh() {
    (findCuisinesView() as CuisineFlipper).displayedChild = 0
  }

  /**
   * Only ErrorDialogState yields an action stream; any other TextPair gives an observable that
   * never emits.
   */
  override fun onActionSelected(error: TextPair): Observable<out UserAction> = when (error) {
    is ErrorDialogState -> error.createErrorObservable(activity!!)
    else -> Observable.never()
  }

  override fun navigateToPage(page: Page, callback: (Bundle) -> Unit, requestCode: Int) {
    router.launchForResult(activity!!, page, callback, requestCode)
  }

  override fun refresh() {
    activity!!.startActivityForResult(Intent(android.provider.Settings.ACTION_SETTINGS), 1)
  }

  override fun dismiss() {
    activity!!.onBackPressed()
  }

  /**
   * Returns null before the view is created or after it is destroyed; callers cast with "as",
   * which then throws.
   */
  private fun findCuisinesView(): View? {
    return view?.findViewById(R.id.cuisinesView)
  }
}
