/*
 * Hosts the food home screen: a card list under a collapsible app bar with a theme image header,
 * plus a cart area. Card and header actions reach callers as Rx streams built by render, while
 * view-driven actions go through the emitter that EmitterSetter installs. ThemeLoadAction fills
 * the header and hooks onAppBarOffset to the app bar's offset changes. The other app.core classes
 * reach into the view's widgets and its internal fields. Detaching from the window cancels both
 * held subscriptions and drops the emitter, so later clicks send nothing.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obrivia.app.R
import com.obvaria.foodcomponent.AppBarStateChangeListener
import kotlinx.android.synthetic.main.view_food_home.view.*
import rx.Emitter
import rx.Observable

class FoodHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the app bar's total scroll range; onAppBarOffset overwrites it on every call, so the
     * value set in init only matters until the first offset callback.
     */
    private var rangeConfig: RangeConfig? = null

    private var scrollableSubscription by SubscriptionHolder()
    /**
     * Internal so ThemeLoadAction can store the image load here, letting onDetachedFromWindow
     * cancel it.
     */
    internal var themeImgUrlSubscription by SubscriptionHolder()
    val cartContainer: CartContainer = CartContainer(context, attrs, defStyleAttr)

    /**
     * Every send uses a null-safe call, so actions raised before EmitterSetter runs or after
     * detach are silently dropped.
     */
    internal var emitter: Emitter<UserAction>? = null
    /**
     * ThemeLoadAction reads this to remove its earlier listener before adding a new one, so only
     * one stays attached.
     */
    internal var appBarListener: AppBarStateChangeListener? = null //needed for removing the listener


    init {
        setBackgroundColor(android.graphics.Color.WHITE)
        View.inflate(context, R.layout.view_food_home, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        listFoodHome.layoutManager = LinearLayoutManager(context)
        (listFoodHome.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val emptyList = emptyList<ProductCard>()
        // Starts empty; render swaps in the real cards, and the other methods cast to CardAdapter
        // relying on this adapter.
        listFoodHome.adapter = CardAdapter(CardAdapter2(), emptyList)
        rangeConfig = RangeConfig(appBar.totalScrollRange)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollableSubscription?.unsubscribe()
        themeImgUrlSubscription?.unsubscribe()
        emitter = null
    }

    /**
     * AppBarLayout offsets run from 0 (expanded) to minus the scroll range (collapsed), so
     * totalScroll goes from range down to 0. With range 400 and offset -100, totalScroll is 300,
     * alpha 0.75 and scale 1.25; fully collapsed gives alpha 0 and scale 2, fading the image while
     * enlarging it.
     */
    internal fun onAppBarOffset(appBarLayout: AppBarLayout, offset: Int) {
        rangeConfig?.totalRange = appBarLayout.totalScrollRange

        val totalScroll = appBarLayout.totalScrollRange + offset
        val alpha = rangeConfig?.let {
            if (totalScroll > it.totalRange) {
                1f
            } else {
                (totalScroll.toFloat()) / it.totalRange
            }
        } ?: 1f
        val scale = rangeConfig?.let {
            if (totalScroll <= it.totalRange) {
                2 - (totalScroll.toFloat()) / it.totalRange
            } else 1f
        } ?: 1f
        // Scale is derived from the same ratio as alpha, so an unchanged alpha means nothing needs
        // updating.
        if (alpha != imgEventThemingView.alpha) {
            imgEventThemingView.apply {
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            }
        }
    }

    /**
     * ThemeLoadAction calls this when the theme image fails to load.
     */
    fun hideHeaderViews() {
        appBar.hide()
        imgEventThemingView.hide()
    }

    fun getVisibleRange(): CardRange {
        val visibleRange = listFoodHome.adapter!!.run {
            // With an empty adapter the range is 0..0; position 0 has no bound holder, so nothing
            // counts as visible.
            val indices = 0..maxOf(0, (this.itemCount - 1))
            // an item counts as visible when part of it lies inside the coordinator layout's bounds
            val visibleIndices: List<Int> = indices.filter { i ->
                listFoodHome.findViewHolderForAdapterPosition(i)?.let { holder ->
                    val rect = Rect()
                    nestedCoordinatorLayout.getHitRect(rect)
                    // getLocalVisibleRect overwrites rect and returns whether any part of the item
                    // view is visible; positions without a bound holder count as hidden.
                    holder.itemView?.getLocalVisibleRect(rect)
                } ?: false
            }
            // Only the extremes are used: if positions 3 to 6 pass, the slice is 3..6; if none
            // pass, both bounds are -1.
            val firstVisible = visibleIndices.firstOrNull() ?: -1
            val lastVisible = visibleIndices.lastOrNull() ?: -1
            (listFoodHome.adapter as CardAdapter).sliceCards(firstVisible, lastVisible)
        }
        return visibleRange
    }

    fun setupCart() {
        // Posting defers showing the bottom layout until the view's message queue reaches it,
        // after the current pass.
        post {
            layoutBottom.show()
        }
        miniCartView.setClickListener {
            emitter?.onNext(OrderStatusAction.ClosedAction.INSTANCE)
        }
    }

    fun hasItems(): Boolean {
        val adapter = listFoodHome.adapter as CardAdapter
        return adapter.itemCount > 0
    }

    /**
     * Shows the cards, the location picker coach mark when asked and the theme image; the returned
     * stream carries the cards' user actions.
     */
    fun render(cards: List<ProductCard>, showCoachMark: Boolean, themeImgUrl: String): Observable<UserAction> {
        // The whole list is replaced and redrawn; this method can hide the coach mark but never
        // shows it again.
        val adapter = listFoodHome.adapter as CardAdapter
        adapter.cards = cards
        adapter.notifyDataSetChanged()
        if (!showCoachMark) {
            cartContainer.hideCoachMark()
        }
        // LATEST backpressure keeps only the newest pending card action when the subscriber falls
        // behind.
        val cardActions = Observable.create(CardAdapter2.ActionEmitterSubscriber<Emitter<UserAction>>(adapter.delegate),
            Emitter.BackpressureMode.LATEST)
        // An empty URL means no theme: the header image is hidden and only card actions are
        // returned.
        if (themeImgUrl.isEmpty()) {
            imgEventThemingView.hide()
            return cardActions
        }
        // The theme header loads with the cards; its skip and close actions join the card actions.
        return Observable.merge(cardActions,
            Observable.create(ThemeLoadAction(this, themeImgUrl), Emitter.BackpressureMode.LATEST))
    }

    /** Scrolls the list to the first card with the given template, if there is one. */
    fun scrollToCard(cardTemplate: String) {
        // A negative index means no card has the template, so the list stays where it is.
        val position = (listFoodHome.adapter as CardAdapter).indexOfTemplate(cardTemplate)
        if (position >= 0) {
            listFoodHome.smoothScrollToPosition(position)
        }
    }
}
