/*
 * Fragment that shows the shuffle list of dish cards and acts as the View for ShufflePageContract.
 * The presenter and router are injected in onAttach. The presenter is attached in onViewCreated,
 * asked to load the page on each onResume, and detached in onDestroyView. While attached, the
 * presenter drives the screen through these callbacks: onModelChanged sets the title, the list's
 * bottom padding and the cards, and other methods open trays, detail cards or new pages. Scroll
 * events from the list go back to the presenter through getLifecycleState. Many callbacks check
 * isAdded and do nothing, or return Observable.never(), once the fragment is detached.
 */
package com.obvaria.food.ui.shuffle

import app.core.requireView
import app.core.hide
import app.core.show
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewCompat
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.core.BackHandler
import app.core.DishAction
import app.core.ElevatedFrameLayout
import app.core.FloatPairListener
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.ListState
import app.core.NonAnimatingRecyclerView
import app.core.NoteInputView
import app.core.ReOpenTray
import app.core.TextPair
import app.core.TrayFactory
import app.core.UserAction
import app.core.dismissKeyboardOnTouch
import app.core.orDefault
import app.core.scrollActions
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.food.navigation.Page
import com.obvaria.food.ui.FoodRedesignActivity
import com.obvaria.food.ui.checkout.CheckOutParams
import com.obvaria.food.ui.components.MiniCartView
import com.obvaria.food.ui.components.dish.enlarge.DishDetailView
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import rx.Observable

class ShufflePage : Fragment(), ShufflePageContract.View, BackHandler,
  FloatPairListener {
  @Inject
  lateinit var presenter: ShufflePageContract.Presenter
  @Inject
  lateinit var router: FoodRouter

  /**
   * Holds the NoteInputView most recently created by observeDishAdded; showLoading clears it.
   */
  private var pendingDishView:NoteInputView?=null;

  override fun onRefresh() {

  }

  override fun reset() {

  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    (requireActivity().application as GoFoodDepsProvider).foodBaseComponent()
      .shufflePageComponent(ShufflePageModule())
      .injectPage(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val rootView = inflater.inflate(R.layout.page_shuffle, container, false)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as FoodRedesignActivity).configureActionBar()

    // Attaching only after the view exists matters, because the presenter's callbacks use
    // requireView().
    presenter.attach(this)
  }

  override fun getLifecycleState(): Observable<UserAction> {
    return requireView().findViewById<NonAnimatingRecyclerView>(R.id.shuffleListView)
      .scrollActions()
      .map(ShufflePageEventMapper)
      .ofType(UserAction::class.java)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the page is loaded again each time the user returns to it.
    presenter.loadPage()
  }


  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with attach in onViewCreated, so the presenter holds this view only while its view
    // hierarchy exists.
    presenter.detach()
  }

  override fun onModelChanged(model: ListState): Observable<out UserAction> {
    val state = model
    // orDefault takes as its fallback the display title from the "shuffle_params" argument. The !!
    // calls throw if the arguments or that parcelable are missing.
    requireActivity().title =
      state.pageTitle.orDefault(
          arguments!!.getParcelable<ShuffleParams>("shuffle_params")!!.displayParams.displayType.getDisplayTitle(context!!))

    if (state is ListState.ResultListState) {
      // Bottom padding changes only on the last page (no next page URL): 0 when the mini cart has
      // no items, 64dp otherwise.
      if (!state.hasNextPageUrl) {
        if (requireView().findViewById<MiniCartView>(R.id.miniCartView)
            .presenter.cartService.cart.items.isEmpty()) {
          requireView().findViewById<NonAnimatingRecyclerView>(R.id.shuffleListView).run {

            this.setPadding(
                paddingLeft, paddingTop, paddingRight, 0)
          }
        } else {
          requireView().findViewById<NonAnimatingRecyclerView>(R.id.shuffleListView).run {
            // 64dp is converted to pixels with the system display metrics. For example, at density
            // 2.0 this gives 128 px.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                64f, Resources.getSystem().displayMetrics).toInt()
            this.setPadding(paddingLeft, paddingTop, paddingRight,
                size)
          }
        }
      }

      // Cards are replaced for every ResultListState. Other ListState types only update the title.
      requireView().findViewById<NonAnimatingRecyclerView>(R.id.shuffleListView)
        .updateCards(state.cards)
    }


    // No user actions come from a model change.
    return Observable.never()
  }

  override fun setOverlayAlpha(value: Float) {
    activity!!.findViewById<Toolbar>(R.id.toolbar).let {
      // The elevation is written only when it differs from the current one. findViewById can
      // return null, so the toolbar is null-checked.
      if (it != null && ViewCompat.getElevation(it) != value) {
        ViewCompat.setElevation(it, value)
      }
    }
    activity!!.findViewById<ElevatedFrameLayout>(R.id.searchPlaceholder)?.let {
      it.setupElevation(value)
    }
  }

  override fun setRefreshing(isRefreshing: Boolean) {
    // The mini cart's visibility follows the isRefreshing flag.
    requireView().findViewById<MiniCartView>(R.id.miniCartView)
      .setCartVisible(isRefreshing)
  }

  override fun showImage(uri: Uri) {
    FoodRouter.openUri(activity!!, uri)
  }

  override fun onActionSelected(error: TextPair): Observable<out UserAction> {
    return Observable.never()
  }

  override fun showRetry() {
    requireView().findViewById<MiniCartView>(R.id.miniCartView)
      .setClickListener {
        val (source, discovery) = presenter.getSelection()
        router.launch(context!!, Page.CHECKOUT) {
          putParcelable("checkout_params",
            CheckOutParams(
              source?:"",
              discovery, null, null, false, null)
          )
        }
      }

    requireView().findViewById<NonAnimatingRecyclerView>(R.id.shuffleListView).run {
      // Items selected in the list are sent to presenter.selectDish, and touching the list
      // dismisses the keyboard.
      setupAdapter { presenter.selectDish(it) }
      dismissKeyboardOnTouch()
    }
  }

  override fun handleBackPressed(): Boolean {

    return when {
      // A back press before injection returns false instead of throwing for an uninitialized
      // lateinit. Otherwise the presenter's isFiltered() decides whether the press is handled.
      this::presenter.isInitialized -> presenter.isFiltered()
      else -> false
    }
  }

  override fun showEmptyState() {
    (requireView().findViewById<AsphaltShimmer>(R.id.shimmerLoadMore)).show()
  }

  override fun hideLoadingMore() {
    (requireView().findViewById<AsphaltShimmer>(R.id.shimmerLoadMore)).hide()
  }

  override fun navigateToPage(
    page: Page,
    paramBuilder: (Bundle.() -> Unit)?,
    requestCode: Int
  ) {
    if (isAdded) {
      // requestCode is not passed on to the router.
      router.launch(requireActivity(), page, paramBuilder)
    }
  }

  override fun observeDishRemoved(dish: DishListItem.DishItem): Observable<UserAction> {

    return if (isAdded) {
      val anyView = DishDetailView(requireActivity())
      // Merges the actions from the bound DishDetailView with the actions from the full-screen
      // card that shows it.
      Observable.merge(anyView.bind(dish),
        TrayFactory.run { requireActivity().showFullScreenCard(anyView,
          ReOpenTray.Option) })
    }
    else Observable.never()
  }

  override fun observeDishAdded(dish: DishListItem.DishItem): Observable<DishAction.ActionEditNote> {
    return if (isAdded) {
      val anyEditNoteView = NoteInputView(requireActivity()).apply {
        // Tagging the view with the dish lets the dish be recovered from the view itself.
        tag = dish
      }


         pendingDishView = anyEditNoteView

      return TrayFactory.editNoteChanges(requireActivity(), dish, anyEditNoteView)
    }
    else Observable.never()
  }

  override fun hideLoading() {
    if (!isAdded) return
    requireActivity().hideKeyboard()
  }

  override fun observeLoading(): Observable<Boolean> {
    if (isAdded) {
      // The tray's result is turned into an Observable.
      return TrayFactory.showChangeRestoTray(requireActivity()).toObservable()
    }
    else return Observable.never()
  }

  override fun showLoading() {
    pendingDishView = null
  }

  override fun scrollToTop() {
    if (isAdded) {
      // Shows a short toast with the empty_search_desc string. The list itself is not scrolled.
      Toast.makeText(requireActivity(), getString(R.string.empty_search_desc), Toast.LENGTH_SHORT).show()
    }
  }

  override fun getShuffleParams(): ShuffleParams {
    // Throws if the fragment was created without a "shuffle_params" parcelable.
    return arguments!!.getParcelable<ShuffleParams>("shuffle_params")!!
  }

  override fun onPositionChanged(xPos: Float, yPos: Float) {
    if (!isAdded) return

    // The view is null after onDestroyView, and in that case the mini cart is not moved.
    val tray = view?.findViewById<MiniCartView>(R.id.miniCartView) ?: return

      // Only the vertical position is applied, and xPos is ignored.
      tray.translationY = yPos
  }
}
