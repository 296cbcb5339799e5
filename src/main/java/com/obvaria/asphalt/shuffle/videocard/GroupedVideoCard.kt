/*
 * A vertical card view that shows a product logo, title, description and call-to-action text above
 * a horizontal list of video items, and reports which items are on screen. XML attributes fill the
 * header at inflation. bindData then overwrites the header from a GroupedVideoCardData and
 * replaces the item list. It creates the adapter and layout manager on the first call and reuses
 * them with new listeners afterwards. Visibility is measured after layout, by posting to the
 * RecyclerView whenever data changes or a scroll comes to rest, and the result goes to the
 * listener stored by bindData.
 */
package com.obvaria.asphalt.shuffle.videocard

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
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt

class GroupedVideoCard @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    private var adapter: GroupedVideoCardAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * reassigned.
     */
    private var videoCardDataList: MutableList<VideoCardData> = mutableListOf()
    /**
     * Reused for every measurement; it holds the visible bounds of whichever view was measured
     * last.
     */
    private val currentViewRect = Rect()
    private var visibleItemListener: ((VisibleItems) -> Unit)? = null

    private val glideRequestManager = Glide.with(context)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.asphalt_shuffle_grouped_video_card, this, true)

        attr?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.GroupedVideoCard, 0, 0)
            val productLogoResId =
                typedArray.getResourceId(R.styleable.GroupedVideoCard_product_logo_drawable, 0)
            // getResourceId returns 0 when the attribute is absent, so the logo is only set when
            // one is given.
            if (productLogoResId != 0) {
                setProductLogo(productLogoResId)
            }

            // Missing strings become "", which hides the description and CTA and leaves the
            // layout's own title text in place.
            val cardTitle = typedArray.getString(R.styleable.GroupedVideoCard_card_title) ?: ""
            setCardTitle(cardTitle)

            val cardDesc = typedArray.getString(R.styleable.GroupedVideoCard_card_description) ?: ""
            setCardDescription(cardDesc)

            val ctaText = typedArray.getString(R.styleable.GroupedVideoCard_cta_text) ?: ""
            setCtaText(ctaText)

            typedArray.recycle()
        }
    }

    fun bindData(
        data: GroupedVideoCardData,
        ctaTextListener: (() -> Unit)? = null,
        cardClickListener: ((Int) -> Unit)? = null,
        actionItem1ClickListener: ((Int) -> Unit)? = null,
        actionItem2ClickListener: ((Int) -> Unit)? = null,
        actionItem3ClickListener: ((Int) -> Unit)? = null,
        visibleItemListener: ((VisibleItems) -> Unit)? = null
    ) {
        // The four branches cover every mix of blank URL and zero resource. A URL uses the
        // resource, or else the placeholder, as its error image. A resource alone is set directly,
        // and with neither the logo is hidden.
        when {
            data.productLogoUrl.isNotBlank() && data.productLogo != 0 ->
                setProductLogo(data.productLogoUrl, data.productLogo)
            data.productLogoUrl.isNotBlank() && data.productLogo == 0 ->
                setProductLogo(data.productLogoUrl, R.drawable.asphalt_image_placeholder)
            data.productLogoUrl.isBlank() && data.productLogo != 0 ->
                setProductLogo(data.productLogo)
            data.productLogoUrl.isBlank() && data.productLogo == 0 ->
                findViewById<ImageView>(R.id.iv_product_logo).makeGone()
        }
        setCardTitle(data.cardTitle)
        setCardDescription(data.cardDescription)
        setCtaText(data.ctaText)
        // The visibility check this triggers is posted, so it runs after this method has set the
        // layout manager and the listener below.
        addGroupedVideoCardItemData(data.videoCardDataList)

        setLayoutManagerAndAdapter(
            cardClickListener,
            actionItem1ClickListener,
            actionItem2ClickListener,
            actionItem3ClickListener
        )

        // The click listener is replaced on each bind, and a null ctaTextListener makes the click
        // do nothing.
        findViewById<TextView>(R.id.tv_cta).setOnClickListener {
            ctaTextListener?.invoke()
        }

        // Posted visibility checks read this field when they run, so even the first report after a
        // bind reaches this listener.
        this.visibleItemListener = visibleItemListener
    }

    private fun setLayoutManagerAndAdapter(
        cardClickListener: ((Int) -> Unit)? = null,
        actionItem1ClickListener: ((Int) -> Unit)? = null,
        actionItem2ClickListener: ((Int) -> Unit)? = null,
        actionItem3ClickListener: ((Int) -> Unit)? = null
    ) {

        // On later binds only the listeners are swapped and the list refreshed. The item width is
        // computed once, when the adapter is created.
        adapter?.apply {
            setCardClickListener(cardClickListener)
            setActionItem1ClickListener(actionItem1ClickListener)
            setActionItem2ClickListener(actionItem2ClickListener)
            setActionItem3ClickListener(actionItem3ClickListener)
            notifyDataSetChanged()
        } ?: run {
            adapter = GroupedVideoCardAdapter(
                videoCardDataList,
                getItemWidth(),
                cardClickListener,
                actionItem1ClickListener,
                actionItem2ClickListener,
                actionItem3ClickListener
            )

            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rv_grouped_video_card).layoutManager =
                linearLayoutManager
            findViewById<RecyclerView>(R.id.rv_grouped_video_card).adapter = adapter

            // The scroll listener is added once, on the first bind, so an idle scroll reports
            // visibility once.
            findViewById<RecyclerView>(R.id.rv_grouped_video_card).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        invokeItemVisibilityListener()
                    }
                }
            })
        }
    }

    private fun setProductLogo(@DrawableRes imageResId: Int) {
        // Clears any pending Glide load into this view, so that a late URL result cannot replace
        // the resource set here.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(imageResId)
    }

    /**
     * Shows the view and sets the drawable directly, with no Glide call.
     */
    fun setProductLogoDrawable(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, @DrawableRes defaultImageResId: Int) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        // The placeholder shows while loading, and defaultImageResId is shown if the load fails.
        glideRequestManager.load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(defaultImageResId)
            .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    fun setCardTitle(cardTitle: String) {
        // A blank title leaves the previous text unchanged, whereas a blank description or CTA
        // hides its view.
        if (cardTitle.isNotBlank()) {
            findViewById<TextView>(R.id.tv_card_title).text = cardTitle
        }
    }

    fun setCardDescription(cardDescription: String) {
        if (cardDescription.isNotBlank()) {
            findViewById<TextView>(R.id.tv_card_desc).makeVisible()
            findViewById<TextView>(R.id.tv_card_desc).text = cardDescription
        } else {
            findViewById<TextView>(R.id.tv_card_desc).makeGone()
        }
    }

    fun setCtaText(ctaText: String) {
        if (ctaText.isNotBlank()) {
            findViewById<TextView>(R.id.tv_cta).makeVisible()
            findViewById<TextView>(R.id.tv_cta).text = ctaText
        } else {
            findViewById<TextView>(R.id.tv_cta).makeGone()
        }
    }

    /**
     * Clearing and refilling keeps the instance shared with the adapter. Before any bind, only the
     * list is filled, because adapter is still null.
     */
    fun addGroupedVideoCardItemData(data: List<VideoCardData>) {
        videoCardDataList.clear()
        videoCardDataList.addAll(data)
        adapter?.notifyDataSetChanged()
        invokeItemVisibilityListener()
    }

    /**
     * Item width is screen width minus (24f + 24f).toDpInt(context). For example, on a 1080 px
     * screen where that call returns 144, each item is 936 px wide.
     */
    private fun getItemWidth(): Int {
        val screenWidth = resources.getScreenWidth()
        val recyclerViewPadding = (24f + 24f).toDpInt(context)
        return (screenWidth - recyclerViewPadding)
    }

    private fun invokeItemVisibilityListener() {
        getVisibleItemPosition {
            visibleItemListener?.invoke(it)
        }
    }

    private fun getVisibleItemPosition(callback: (VisibleItems) -> Unit) {
        // Posting defers the measurement until pending layout has run, so positions reflect the
        // newest data.
        findViewById<RecyclerView>(R.id.rv_grouped_video_card).post {
            // Guards calls made before the first bind, when no layout manager has been created.
            if (!::linearLayoutManager.isInitialized) return@post
            val firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()
            val firstItem = linearLayoutManager.findViewByPosition(firstVisibleItemPos)

            val lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition()
            val lastItem = linearLayoutManager.findViewByPosition(lastVisibleItemPos)

            // With an empty list the positions are RecyclerView.NO_POSITION and findViewByPosition
            // yields null, so nothing is reported.
            if (firstItem != null && lastItem != null) {
                val firstItemVisibilityPercent = getVisibilityPercent(firstItem)
                val lastItemVisibilityPercent = getVisibilityPercent(lastItem)

                callback.invoke(
                    VisibleItems(
                        firstVisibleItemPos, firstItemVisibilityPercent,
                        lastVisibleItemPos, lastItemVisibilityPercent
                    )
                )
            }
        }
    }

    /**
     * Measures how much of a view's width is visible, as a whole percentage truncated by integer
     * division. The local named height holds the width. If the view is 300 px wide with visible
     * left 120, the result is (300 - 120) * 100 / 300 = 60. If visible right is 75, the result is
     * 25. Otherwise it is 100.
     */
    private fun getVisibilityPercent(currentView: View): Int {
        var percentage = 100

        currentView.getLocalVisibleRect(currentViewRect)
        val height = currentView.width

        percentage = if (viewIsPartiallyHiddenAtLeft()) {
            (height - currentViewRect.left) * 100 / height
        } else if (viewIsPartiallyHiddenAtRight(height)) {
            currentViewRect.right * 100 / height
        } else percentage
        return percentage
    }

    /**
     * The right edge is clipped when the visible rect ends inside the view, and a right edge of 0
     * is excluded.
     */
    private fun viewIsPartiallyHiddenAtRight(height: Int) =
        currentViewRect.right < height && currentViewRect.right >= 1

    private fun viewIsPartiallyHiddenAtLeft() = currentViewRect.left > 0

    /**
     * Positions are the layout manager's first and last visible adapter positions, and each
     * percentage falls between 0 and 100.
     */
    data class VisibleItems(
        val firstItemPosition: Int,
        val firstItemVisibilityPercent: Int,
        val lastItemPosition: Int,
        val lastItemVisibilityPercent: Int
    )
}
