/*
 * Shows a restaurant's dish list as a RecyclerView with sticky section headers, and serves as the
 * view for a DishActionPresenter. attachPresenter must run first, since it creates the adapter and
 * the header decoration that setItems, scrollToItem and DeepLinkRunnable use, and it hands the
 * presenter a reference back to this view. The observe and tray methods open popups over the
 * hosting Activity and return Rx streams of the user's choices. DeepLinkRunnable smooth-scrolls to
 * a dish and acts on it once scrolling stops. Detaching clears the presenter's subscriptions.
 */
package com.obvaria.food.ui.components.dish.list

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.food.R
import com.obvaria.food.deeplink.DeepLinkFlag
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.ui.components.dish.enlarge.DishDetailView
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obvaria.food.viewmodels.DishListItem
import app.core.DishAction
import app.core.DishActionPresenter
import app.core.DishSectionView
import app.core.DishListAdapter
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.NoteInputView
import app.core.MenuViewManager
import app.core.StickyHeaderDecoration
import app.core.ReOpenTray
import app.core.UserAction
import app.core.dismissKeyboardOnTouch
import app.core.TrayFactory
import com.obvaria.food.navigation.Page
import app.core.TrayFactory.Companion.editNoteChanges
import rx.Single
import app.core.highLight
import app.core.showChangeRestoTray
import app.core.TrayFactory.Companion.showFullScreenCard
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.functions.Action1

class DishListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    /**
     * Filled by the injection in init; only navigateToMyFavorites uses it.
     */
    @Inject
    lateinit var router: FoodRouter

    /**
     * Created once in attachPresenter; setItems writes to it, so calling setItems before
     * attachPresenter throws on this lateinit.
     */
    private lateinit var stickySectionsDecoration: StickyHeaderDecoration

    lateinit var presenter: DishActionPresenter
    /**
     * Holds the latest note editor made by observeEditNote, tagged with its dish.
     */
    var editNoteView: NoteInputView? = null
    /**
     * Set by UserActionsOnSubscribe to push actions into an Rx emitter.
     */
    var actionListener: ((UserAction) -> Unit)? = null;

    /**
     * Both getters cast on every read and throw if no DishListAdapter or LinearLayoutManager is
     * set.
     */
    private val dishesAdapter get() = adapter as DishListAdapter

    private val linearLayoutManager get() = layoutManager as LinearLayoutManager

    /**
     * Requires the context to be an Activity whose application implements GoFoodDepsProvider,
     * otherwise the casts throw during construction.
     */
    init {
        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
            .restaurantHomeComponent(RestaurantHomeModule())
            .inject(this)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true


    }

    public override fun onDetachedFromWindow() {
        // The presenter is lateinit, so a view detached before attachPresenter must skip cleanup.
        if (this::presenter.isInitialized) {
            presenter.cartSubscriptions.clear()
            presenter.traySubscription?.unsubscribe()
        }
        super.onDetachedFromWindow()
    }

    fun setListener(listener: DishActionPresenter) = attachPresenter(listener)

    fun attachPresenter(presenter: DishActionPresenter) {
        this.presenter = presenter
        presenter.view =this
        val themeSelector = MenuViewManager(context)
        // Drops the animator set in init, so list updates are not animated.
        itemAnimator = null
        // A later call keeps the existing adapter, and with it the action callback bound at that
        // time.
        if (adapter == null) {
            adapter = DishListAdapter(ArrayList(), themeSelector, presenter::onUserAction)
        }

        dismissKeyboardOnTouch()

        // Guarded so repeated attaches add the header decoration only once; the 9dp offset uses
        // system display metrics.
        if (!this::stickySectionsDecoration.isInitialized) {
            stickySectionsDecoration = StickyHeaderDecoration(
                context,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, Resources.getSystem().displayMetrics).toInt()
            )

            addItemDecoration(stickySectionsDecoration)
        }
    }

    /**
     * When the target is 10 or more rows away, the list first jumps to 7 rows short of it.
     * Example: first visible 3, target 40 gives a jump to 33, then a smooth scroll of about 7
     * rows. First visible 30, target 2 gives a jump to 9.
     */
    fun scrollToItem(dishListItemId: String, onScrollFinished: (() -> Unit)?) {
        val lMan = linearLayoutManager
        val index = dishesAdapter.indexOfDish(dishListItemId)
        val currentIndex = lMan.findFirstVisibleItemPosition()
        val indexDiff = Math.abs(currentIndex - index)
        // Jump close to the target first so the smooth scroll stays short
        if (indexDiff >= 10) {
            lMan.scrollToPosition(if (currentIndex < index) index - 7 else index + 7)
        }

        linearLayoutManager.startSmoothScroll(object : LinearSmoothScroller(context) {
            // -1 is SNAP_TO_START, so the dish's top edge is aligned to the top of the box below.
            override fun getVerticalSnapPreference() = -1
            override fun calculateDyToMakeVisible(
                view: View, snapPref: Int
            ): Int {
                return if (view is DishView) {
                    val lman = linearLayoutManager
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // With margins included and the box running from 50dp to the list height plus
                    // bottom padding, calculateDtToFit returns boxStart minus viewStart. Example:
                    // a dish top at 300px with a 150px box start gives -150, moving the dish up
                    // 150px.
                    val viewStart = lman.getDecoratedTop(view) - params.topMargin
                    val viewEnd = lman.getDecoratedBottom(view) + params.bottomMargin
                    // Dishes stop 50dp below the top edge
                    val boxStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics
                    ).toInt()
                    val boxEnd = lman.height + lman.paddingBottom
                    calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPref)
                } else {
                    super.calculateDyToMakeVisible(view, snapPref)
                }
            }

            // Runs when the smooth scroll ends, so deep-link actions only act after the target row
            // is laid out.
            override fun onStop() {
                onScrollFinished?.invoke()
            }
        }.apply {
            // The position is looked up again here, not reused from the jump above.
            targetPosition = dishesAdapter.indexOfDish(dishListItemId)
        })
    }

    /** Asks whether to drop the cart of another restaurant; emits true when the user agrees. */
    fun showChangeRestaurantTray(): Single<Boolean> = TrayFactory.showChangeRestoTray(context as Activity)

    /**
     * Emits the detail view's add-to-cart actions and the full-screen card's own events as one
     * stream.
     */
    fun observeDishDetail(
        dish: DishListItem.DishItem
    ): Observable<UserAction> {
        val detail = DishDetailView(context)
        val addToCart = detail.bind(dish)

        val popup = (context as Activity).showFullScreenCard(
            detail, ReOpenTray.Default
        )

        return Observable.merge(addToCart, popup)
    }

    /**
     * The returned stream carries the note edits for this dish.
     */
    fun observeEditNote(dish: DishListItem.DishItem): Observable<DishAction.ActionEditNote> {
        val noteInputView = NoteInputView(context)
        editNoteView = noteInputView
        noteInputView.tag = dish
        return editNoteChanges(context, dish, noteInputView)
    }

    fun setItems(items: List<DishListItem>) {
        dishesAdapter.setDishes(items)
        // Marks each section row as a sticky header. Example: [section, dish, dish, section, dish]
        // gives [0, 3].
        stickySectionsDecoration.stickyPositions = items.mapIndexedNotNull { index, dishListItem ->
            if (dishListItem.viewType == DishSectionView.getSectionType()) index else null
        }

    }

    fun observeChangeRestoTray(): Observable<Boolean> {
        // Emits the user's single yes or no answer as an Observable.
        return showChangeRestoTray(context as Activity).toObservable()
    }

    /** Opens the user's social page on its favourites tab. */
    fun navigateToMyFavorites() = router.launch(context, Page.USER_SOCIAL, NavigateToMyFavorites)

    fun showRemovedFromCartToast() {
        // When RegexUtil.findActivity yields null, no toast is shown.
        RegexUtil.findActivity(context)?.let { activity ->
            activity.showToast(ToastDuration.SHORT, context.getString(R.string.gf_removed_from_cart))
        }
    }

    /**
     * Each subscription overwrites actionListener, so only the newest emitter receives actions,
     * and the stream never completes on its own.
     */
    class UserActionsOnSubscribe<T>(private val listView: DishListView) :
        Action1<Emitter<UserAction>> {
        override fun call(emitter: Emitter<UserAction>) {
            listView.actionListener =  { action ->
                emitter.onNext(action)
            }
        }
    }

    /**
     * Runs a deep-link action on one dish id; each case scrolls first and acts in the
     * scroll-finished callback.
     */
    class DeepLinkRunnable(
        private val listView: DishListView,
        private val deepLinkFlag: DeepLinkFlag,
        private val dishListItemId: String
    ) :
        Runnable {
        override fun run() {
            when (deepLinkFlag) {
                // Asks the presenter to raise the dish's quantity by one, e.g. 2 to 3; nothing
                // happens if the id is not in the adapter.
                DeepLinkFlag.ADD_TO_CART -> {
                    listView.scrollToItem(dishListItemId) {
                        listView.dishesAdapter
                            .findDishById(dishListItemId)
                            ?.let { dishItem ->
                                listView.presenter.onUserAction(
                                    DishAction.ActionDishAtPosition(
                                        dishItem,
                                        dishItem.quantity + 1
                                    )
                                )
                            }
                    }
                }
                // Sends the same action a tap on the dish would send.
                DeepLinkFlag.SHOW_DETAILS -> {
                    listView.scrollToItem(dishListItemId) {
                        listView.dishesAdapter
                            .findDishById(dishListItemId)
                            ?.let { dishItem ->
                                listView.presenter.onUserAction(DishAction.ActionDishTapped(dishItem))
                            }
                    }
                }
                // Highlights only if the row is laid out and is a DishView.
                DeepLinkFlag.SHOW_SKU -> {
                    listView.scrollToItem(dishListItemId) {
                        (listView.layoutManager!!
                            .findViewByPosition(listView.dishesAdapter.indexOfDish(dishListItemId)) as? DishView)
                            ?.highLight()
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Passed to the router as the bundle builder for the social page; it sets FOOD_SOCIAL_STATE to
     * true.
     */
    companion object NavigateToMyFavorites : ((Bundle) -> Unit) {
        override fun invoke(bundle: Bundle) {
            bundle.putBoolean("FOOD_SOCIAL_STATE", true)
        }
    }
}
