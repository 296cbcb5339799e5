/*
 * Shows a vertical card with a product logo, a title, a description, a call-to-action text and a
 * horizontally scrolling row of banner items. Construction inflates the layout, builds the adapter
 * over a shared mutable list and wires up the RecyclerView, then fills header fields from any XML
 * attributes. bindData fills or hides the header views, stores the listeners and replaces the list
 * contents. The first and last visible items, with how much of each is on screen, are reported
 * after each data change and whenever scrolling comes to rest. The adapter and layout manager are
 * lateinit but assigned during init, so the public methods can use them right after construction.
 */
package com.obvaria.asphalt.shuffle.groupedbanner

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt

class GroupedBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Positions of the first and last visible items, each paired with the percentage of its width
     * on screen as computed by getVisibilityPercent (0 to 100).
     */
    data class VisibleItems(
        val firstItemPosition: Int,
        val firstItemVisibilityPercent: Int,
        val lastItemPosition: Int,
        val lastItemVisibilityPercent: Int
    )

    /**
     * The adapter receives this same list instance, so addGroupedBannerItemData changes it in
     * place and never reassigns it; a new list would leave the adapter showing the old one.
     */
    private val groupedBannerItemData = mutableListOf<GroupedBannerItemData>()
    private val glideRequestManager = Glide.with(context)
    /**
     * Scratch rectangle reused by getVisibilityPercent; its contents only hold for the view
     * measured most recently.
     */
    private val currentViewRect = Rect()

    private var visibleItemListener: ((VisibleItems) -> Unit)? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: GroupedBannerAdapter

    init {
        orientation = VERTICAL

        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // findViewById on this view can reach them.
        val mView = LayoutInflater
            .from(context)
            .inflate(
                R.layout.asphalt_shuffle_grouped_banner,
                this,
                true
            )

        getViewRef(mView)

        if (attributeSet != null) {
            // A resource id of 0 means the attribute is unset, so takeIf skips the logo instead of
            // loading resource 0.
            context.obtainStyledAttributes(attributeSet, R.styleable.GroupedBanner, 0, 0).let { ta ->
                ta.getResourceId(R.styleable.GroupedBanner_product_logo_drawable, 0)
                    .takeIf { it != 0 }
                    ?.let {
                        setProductLogo(it)
                    }

                ta.getString(R.styleable.GroupedBanner_card_title)?.let {
                    setCardTitle(it)
                }

                ta.getString(R.styleable.GroupedBanner_card_description)?.let {
                    setCardDescription(it)
                }

                ta.getString(R.styleable.GroupedBanner_cta_text)?.let {
                    setCtaText(it)
                }

                ta.recycle()
            }
            invalidate()
        }
    }

    private fun getViewRef(view: View) {
        setLayoutManagerAndAdapter(view)
    }

    private fun setLayoutManagerAndAdapter(view: View) {
        // Item width and height are computed once here from the screen width and handed to the
        // adapter; later size changes do not reach it.
        adapter =
                GroupedBannerAdapter(
                    groupedBannerItemDataList = groupedBannerItemData,
                    glideRequestManager = glideRequestManager,
                    itemWidth = getItemWidth(),
                    itemHeight = getItemHeight()
                )
        linearLayoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rv_grouped_image).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.rv_grouped_image).adapter = adapter
        // Visibility is reported only once the scroll settles to idle, not on each scroll step.
        view.findViewById<RecyclerView>(R.id.rv_grouped_image).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    invokeItemVisibilityListener()
                }
            }
        })
    }

    fun bindData(
        data: GroupedBannerData,
        ctaClickedListener: (() -> Unit)? = null,
        cardItemClickListener: ((Int) -> Unit)? = null,
        visibleItemListener: ((VisibleItems) -> Unit)? = null
    ) {
        // The four branches cover every combination of a blank or non-blank URL and a zero or
        // non-zero drawable, so exactly one runs. A URL loads with the given drawable as its error
        // image, or the placeholder if none is given. A drawable alone is shown directly, and with
        // neither the logo is hidden.
        when {
            data.productLogoUrl.isNotBlank() && data.productLogo != 0 -> {
                setProductLogo(data.productLogoUrl, data.productLogo)
            }
            data.productLogoUrl.isNotBlank() && data.productLogo == 0 -> {
                setProductLogo(data.productLogoUrl, R.drawable.asphalt_image_placeholder)
            }
            data.productLogoUrl.isBlank() && data.productLogo != 0 -> {
                setProductLogo(data.productLogo)
            }
            data.productLogoUrl.isBlank() && data.productLogo == 0 -> {
                findViewById<ImageView>(R.id.iv_product_logo).makeGone()
            }
        }

        setCardTitle(data.cardTitle)

        // A blank description or CTA hides its view; the setters make it visible again, so
        // rebinding with text restores it.
        if (data.cardDescription.isNotBlank()) {
            setCardDescription(data.cardDescription)
        } else {
            findViewById<TextView>(R.id.tv_card_desc).makeGone()
        }

        if (data.ctaText.isNotBlank()) {
            setCtaText(data.ctaText)
            // The CTA click listener is set only when there is CTA text, so a blank CTA keeps any
            // listener set earlier on the hidden view.
            setCtaClickListener(ctaClickedListener)
        } else {
            findViewById<TextView>(R.id.tv_cta).makeGone()
        }

        setCardItemClickListener(cardItemClickListener)
        this.visibleItemListener = visibleItemListener
        // The list is replaced last, so the visibility report it triggers goes to the listener
        // stored just above.
        addGroupedBannerItemData(data.groupedBannerItemData)
    }

    fun setProductLogo(@DrawableRes drawableRes: Int) {
        // Clearing first cancels any pending Glide load into this view, so a slow URL request
        // cannot later overwrite the resource image.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(drawableRes)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, @DrawableRes drawableRes: Int) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        // The placeholder shows while loading, and drawableRes is shown if the load fails.
        glideRequestManager
            .load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(drawableRes)
            .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    fun setCardTitle(cardTitle: String) {
        findViewById<TextView>(R.id.tv_card_title).text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        findViewById<TextView>(R.id.tv_card_desc).apply {
            makeVisible()
            text = cardDescription
        }
    }

    fun setCtaText(ctaText: String) {
        findViewById<TextView>(R.id.tv_cta).apply {
            makeVisible()
            text = ctaText
        }
    }

    /**
     * Replaces all items rather than appending; an empty list empties the row, and then no
     * visibility report follows because no item views exist.
     */
    fun addGroupedBannerItemData(data: List<GroupedBannerItemData>) {
        groupedBannerItemData.clear()
        groupedBannerItemData.addAll(data)
        adapter.notifyDataSetChanged()
        invokeItemVisibilityListener()
    }

    fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        // A null listener still installs a click handler, which does nothing when clicked.
        findViewById<TextView>(R.id.tv_cta).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }
        })
    }

    fun setCardItemClickListener(cardItemClickListener: ((Int) -> Unit)?) {
        adapter.cardItemClickListener = cardItemClickListener
    }

    /**
     * For example, a 1080 px screen with 48f.toDpInt(context) equal to 144 gives an item width of
     * 936 and a height of 468.
     */
    private fun getItemWidth(): Int =
        (resources
            .getScreenWidth() - 48f.toDpInt(context))

    private fun getItemHeight() = getItemWidth() / 2

    private fun invokeItemVisibilityListener() {
        getVisibleItemPosition {
            visibleItemListener?.invoke(it)
        }
    }

    private fun getVisibleItemPosition(callback: (VisibleItems) -> Unit) {
        // Posting runs the lookup after pending layout, so the positions match the data just set.
        // If either end position has no view, no callback is made.
        findViewById<RecyclerView>(R.id.rv_grouped_image).post {
            val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val firstView = linearLayoutManager.findViewByPosition(firstItemPosition)

            val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val lastView = linearLayoutManager.findViewByPosition(lastItemPosition)

            if (firstView != null && lastView != null) {
                callback(
                    VisibleItems(
                        firstItemPosition,
                        getVisibilityPercent(firstView),
                        lastItemPosition,
                        getVisibilityPercent(lastView)
                    )
                )
            }
        }
    }

    /**
     * Worked example: for a view 400 wide whose local visible rect has left 100, the result is
     * (400 - 100) * 100 / 400 = 75. With left 0 and right 300 the result is 300 * 100 / 400 = 75.
     * A fully visible view keeps 100. The left clip is checked first, so a view clipped on both
     * sides reports only its left clipping.
     */
    private fun getVisibilityPercent(view: View): Int {
        var percent = 100
        view.getLocalVisibleRect(currentViewRect)
        val width = view.width
        if (viewIsPartiallyHiddenAtLeft()) {
            percent = (width - currentViewRect.left) * 100 / width
        } else if (viewIsPartiallyHiddenAtRight(width)) {
            percent = currentViewRect.right * 100 / width
        }
        return percent
    }

    /**
     * A right edge from 1 to width - 1 means the view is cut off on the right; a value equal to
     * width means its full width is visible.
     */
    private fun viewIsPartiallyHiddenAtRight(width: Int): Boolean =
        currentViewRect.right in 1..(width - 1)

    private fun viewIsPartiallyHiddenAtLeft(): Boolean =
        currentViewRect.left > 0
}
