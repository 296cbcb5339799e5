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

/**
 * Screen that hosts the food home card list under a collapsing app bar, with an optional theme
 * image whose alpha and scale follow the app bar offset.
 */
class FoodHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rangeConfig: RangeConfig? = null

    /**
     * Both subscriptions are cancelled in onDetachedFromWindow so image loads and scroll streams
     * stop once the view leaves the window.
     */
    private var scrollableSubscription by SubscriptionHolder()
    internal var themeImgUrlSubscription by SubscriptionHolder()
    val cartContainer: CartContainer = CartContainer(context, attrs, defStyleAttr)

    internal var emitter: Emitter<UserAction>? = null
    /**
     * Kept so a later theme load can remove the previous offset listener before adding a new one.
     */
    internal var appBarListener: AppBarStateChangeListener? = null //needed for removing the listener


    init {
        setBackgroundColor(android.graphics.Color.WHITE)
        View.inflate(context, R.layout.view_food_home, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        listFoodHome.layoutManager = LinearLayoutManager(context)
        (listFoodHome.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val emptyList = emptyList<String>()
        listFoodHome.adapter = CardAdapter(CardAdapter2(), emptyList)
        // Seeded from the app bar at inflation; onAppBarOffset refreshes range on every offset
        // change.
        rangeConfig = RangeConfig(appBar.ॱ())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollableSubscription?.unsubscribe()
        themeImgUrlSubscription?.unsubscribe()
        // Dropping the emitter stops click and event handlers from sending actions after detach.
        emitter = null
    }

    internal fun onAppBarOffset(appBarLayout: AppBarLayout, offset: Int) {
        rangeConfig?.range = appBarLayout.ॱ()

        // Offset is zero or negative while collapsing, so totalScroll falls as the bar collapses.
        val totalScroll = appBarLayout.ॱ() + offset
        // Alpha is totalScroll / range, capped at 1; for example, with range 200 and totalScroll
        // 50, alpha is 0.25.
        val alpha = rangeConfig?.let {
            if (totalScroll > it.range) {
                1f
            } else {
                (totalScroll.toFloat()) / it.range
            }
        } ?: 1f
        // Scale runs from 2 at totalScroll 0 down to 1 at full range; with range 200 and
        // totalScroll 50 it is 1.75.
        val scale = rangeConfig?.let {
            if (totalScroll <= it.range) {
                2 - (totalScroll.toFloat()) / it.range
            } else 1f
        } ?: 1f
        // Properties are written only when alpha changes, which skips repeated identical offsets.
        if (alpha != imgEventThemingView.alpha) {
            imgEventThemingView.apply {
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            }
        }
    }

    fun hideHeaderViews() {
        appBar.hide()
        imgEventThemingView.hide()
    }

    fun getVisibleRange(): CardRange {
        val visibleRange = listFoodHome.adapter!!.run {
            // With an empty adapter the range is still 0..0, so index 0 is checked and yields no
            // holder.
            val indices = 0..maxOf(0, (this.itemCount - 1))
            // an item counts as visible when part of it lies inside the coordinator layout's bounds
            val visibleIndices: List<Int> = indices.filter { i ->
                listFoodHome.ʼ(i)?.let { holder ->
                    val rect = Rect()
                    nestedCoordinatorLayout.getHitRect(rect)
                    holder.itemView?.getLocalVisibleRect(rect)
                } ?: false
            }
            // -1 on both ends means no card is visible.
            val firstVisible = visibleIndices.firstOrNull() ?: -1
            val lastVisible = visibleIndices.lastOrNull() ?: -1
            (listFoodHome.adapter as CardAdapter).sliceCards(firstVisible, lastVisible)
        }
        return visibleRange
    }

    fun setupCart() {
        // Posted so the bottom layout is shown after the current layout pass.
        post {
            layoutBottom.show()
        }
        miniCartView.setClickListener {
            emitter?.onNext(OrderStatusAction.ClosedAction)
        }
    }

    fun hasItems(): Boolean {
        val adapter = listFoodHome.adapter as CardAdapter
        return adapter.itemCount > 0
    }
}
