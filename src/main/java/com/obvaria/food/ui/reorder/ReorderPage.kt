/*
 * Shows a list of past-order cards in a ChatListView, driven by an injected UserActionHandler
 * presenter. The presenter and router are injected on attach. The presenter is attached in
 * onViewCreated and detached in onDestroyView. The presenter pushes each ReorderModel through
 * onModelChanged, which replaces the list's orders. Scroll events on the list flow out through
 * getLifecycleState as HomeEvent actions, and scroll progress comes back through setScrollProgress
 * as toolbar elevation. onRefresh shows the load-more shimmer and hideLoading hides it.
 */
package com.obvaria.food.ui.reorder




import app.core.UserAction
import rx.Single
import rx.Observable
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.food.navigation.Page
import com.obvaria.food.viewmodels.ReorderCardViewModel
import com.obvaria.food.viewmodels.ReorderModel
import com.obrivia.app.R
import app.core.ChatListView
import app.core.ErrorType
import app.core.FoodRouter
import app.core.HomeEvent
import app.core.ScrollEvent
import app.core.Inject
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.TextPair
import app.core.ReorderActionListener
import app.core.ReorderCardAdapter
import app.core.UserActionHandler
import app.core.ScrollEventSubscriber
import android.support.v4.view.ViewCompat
import app.core.TrayFactory.Companion.changeRestaurantTray
import app.core.hide
import app.core.show
import rx.Emitter

class ReorderPage : Fragment(), ReorderContract.View {

  @Inject
  lateinit var presenter: UserActionHandler

  @Inject
  lateinit var router: FoodRouter

  private lateinit var parentView: View

  override fun onModelChanged(model: ReorderModel): Observable<out UserAction> {
    // When there is no next page, only the bottom padding is set to 0; left, top and right keep
    // their current values.
    if (!model.hasNextPage) {
      val chatListView = view!!.findViewById<ChatListView>(R.id.reorderList)
      chatListView.setPadding(
        chatListView.paddingLeft,
        chatListView.paddingTop,
        chatListView.paddingRight,
        0
      )
    }
    val orders = model.cards
    // The list is handed the model's cards. never() means rendering a model produces no user
    // actions.
    view!!.findViewById<ChatListView>(R.id.reorderList).setOrders(orders)
    return Observable.never()
  }

  override fun onDestroyView2() {

  }

  override fun onActionSelected(error: TextPair): Observable<out UserAction> {
    return Observable.never()
  }

  override fun onAttach(context: Context?) {
    // Injection runs here so presenter and router are set before onViewCreated attaches the
    // presenter.
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider)
      .foodBaseComponent()
      .reorderComponent(ReorderModule())
      .injectReorderPage(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // parentView is lateinit, so reading it before onCreateView runs throws.
    parentView = inflater.inflate(
      2131493265,
      container,
      false
    )
    return parentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
  }

  override fun showEmptyState() {
    val chatListView = view!!.findViewById<ChatListView>(R.id.reorderList)
    // The empty adapter's listener wraps the presenter, so card actions still reach it. The
    // adapter is stored in reorderAdapter and also set as the list's adapter.
    chatListView.reorderAdapter =
      ReorderCardAdapter(ArrayList<ReorderCardViewModel>(), ReorderActionListener(presenter))
    chatListView.adapter = chatListView.reorderAdapter
  }

  override fun hideLoading() {
    val asphaltShimmer = view!!.findViewById<AsphaltShimmer>(R.id.shimmerLoadMore)
    asphaltShimmer.hide()
  }

  override fun onRefresh() {
    val asphaltShimmer = view!!.findViewById<AsphaltShimmer>(R.id.shimmerLoadMore)
    asphaltShimmer.show()
  }

  override fun getLifecycleState(): Observable<out UserAction> {
    // Uses view!!, so this needs the view to exist. Each scroll event is mapped through
    // HomeEvent.fromScrollAction, and LATEST backpressure keeps only the newest pending event.
    val recyclerView = view!!.findViewById<RecyclerView>(R.id.reorderList)
    return Observable.create<ScrollEvent>({ ScrollEventSubscriber(recyclerView).call(it) }, Emitter.BackpressureMode.LATEST)
      .map { HomeEvent.fromScrollAction(it) }
  }

  override fun setScrollProgress(progress: Float) {
    // Does nothing when the fragment has no activity or no toolbar is found. Progress is used
    // directly as the elevation value, and it is set only when it differs from the current one.
    activity?.findViewById<Toolbar>(R.id.toolbar)?.run {
      if (ViewCompat.getElevation(this) != progress) {
        ViewCompat.setElevation(this, progress)
      }
    }
  }

  override fun onDestroyView() {
    // Here the fragment teardown runs before the presenter is detached; this pairs with attach in
    // onViewCreated.
    super<Fragment>.onDestroyView()
    presenter.detach()
  }

  override fun navigateToPage(page: Page, callback: (Bundle) -> Unit, requestCode: Int) {
    router.launch(activity!!, page, callback)
  }

  override fun shimmerVisibilityObservable(): Single<Boolean> =
    activity?.changeRestaurantTray() ?: Single.just(false)
}
