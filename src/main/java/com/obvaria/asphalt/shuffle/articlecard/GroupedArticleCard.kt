/*
 * A vertical header (product logo, title, description and call-to-action text) sits above a
 * horizontal RecyclerView of article cards, and the view reports how much of the first and last
 * visible cards is on screen. XML attributes can fill the header at inflation, and bindData fills
 * it again from a GroupedArticleCardData. bindData also swaps in the new list, then either creates
 * the adapter and layout manager or reuses them, and installs a scroll listener. Both an idle
 * scroll and a data replacement post a measurement that reads the layout manager and passes a
 * VisibleItems value to the stored listener.
 */
package com.obvaria.asphalt.shuffle.articlecard

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt
import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_article_card.view.*

class GroupedArticleCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // This same list object is handed to the adapter when it is created, so clearing and refilling
    // it here changes what the adapter shows without passing a new list.
    private val articleCardDataList = arrayListOf<ArticleCardData>()
    // Stays null until the first setLayoutManagerAndAdapter call. A non-null value is what tells
    // that method to reuse the adapter instead of building a new one.
    private var adapter: GroupedArticleCardAdapter? = null
    // Set at the end of bindData. The posted measurement reads it only when it runs, so that run
    // sees this value.
    private var visibleItemListener: ((VisibleItems) -> Unit)? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    // Assigned only where the adapter is first created. getVisibleItemPosition checks
    // isInitialized before it touches it.
    private lateinit var linearLayoutManager: LinearLayoutManager
    // Bound to the constructor's context. It serves only the URL overload of setProductLogo.
    private val glideRequestManager = Glide.with(context)
    // Reused scratch rect. The two viewIsPartiallyHidden helpers read it, so they are valid only
    // right after getLocalVisibleRect has filled it.
    private val currentViewRect = Rect()

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context)
                .inflate(R.layout.asphalt_shuffle_grouped_article_card, this, true)

        attrs?.let {
            val attributes = context
                    .obtainStyledAttributes(it, R.styleable.GroupedArticleCard, 0, 0)

            val productLogo = attributes
                    .getResourceId(R.styleable.GroupedArticleCard_product_logo_drawable, 0)
            // A resource id of 0 means the attribute was absent, so the logo view is left as
            // inflated.
            if (productLogo != 0) {
                setProductLogo(productLogo)
            }

            val cardTitle = attributes
                    .getString(R.styleable.GroupedArticleCard_card_title)
            // A missing string becomes "", which leaves the inflated title in place and hides the
            // description and CTA views.
            setCardTitle(cardTitle ?: "")

            val cardDescription = attributes
                    .getString(R.styleable.GroupedArticleCard_card_description)
            setCardDescription(cardDescription ?: "")

            val cta = attributes
                    .getString(R.styleable.GroupedArticleCard_cta_text)
            setCtaText(cta ?: "")

            attributes.recycle()
        }
    }

    // Builds the adapter and a horizontal layout manager on the first call. Later calls only
    // replace the five click listeners and refresh the adapter, so the item width given at
    // creation is never recomputed.
    private fun setLayoutManagerAndAdapter(
            cardClickListener: ((articleId: Int) -> Unit)? = null,
            iconClickListener: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener1: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener2: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener3: ((articleId: Int) -> Unit)? = null
    ) {
        adapter?.let {
            it.cardClickListener = cardClickListener
            it.iconClickListener = iconClickListener
            it.actionItem1ClickListener = actionItemClickListener1
            it.actionItem2ClickListener = actionItemClickListener2
            it.actionItem3ClickListener = actionItemClickListener3
            it.notifyDataSetChanged()
        } ?: run {
            adapter = GroupedArticleCardAdapter(
                    articleCardDataList,
                    getItemWidth(),
                    cardClickListener,
                    iconClickListener,
                    actionItemClickListener1,
                    actionItemClickListener2,
                    actionItemClickListener3
            )

            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv_grouped_article_card.layoutManager = linearLayoutManager
            rv_grouped_article_card.adapter = adapter
        }

        // The previous scroll listener is replaced on every call, so each idle state reports once.
        scrollListener?.let { rv_grouped_article_card.removeOnScrollListener(it) }
        scrollListener =
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) invokeItemVisibilityListener()
                    }
                }
        rv_grouped_article_card.addOnScrollListener(scrollListener!!)
    }

    // Binds the header, replaces the card list, and then attaches the adapter and listeners. The
    // list is replaced before setLayoutManagerAndAdapter runs, so on the first call the new
    // adapter is built with the already filled list.
    fun bindData(
            data: GroupedArticleCardData,
            ctaTextListener: (() -> Unit)? = null,
            cardClickListener: ((articleId: Int) -> Unit)? = null,
            iconClickListener: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener1: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener2: ((articleId: Int) -> Unit)? = null,
            actionItemClickListener3: ((articleId: Int) -> Unit)? = null,
            visibleItemListener: ((GroupedArticleCard.VisibleItems) -> Unit)? = null
    ) {
        // The four branches cover every pairing of a blank or non-blank URL with a zero or
        // non-zero resource. For example, a URL with resource 0 loads the URL and falls back to
        // the placeholder on error. A blank URL with resource 0 hides the logo.
        when {
            data.productLogoUrl.isNotBlank() && data.productLogo != 0 -> setProductLogo(data.productLogoUrl, data.productLogo)
            data.productLogoUrl.isNotBlank() && data.productLogo == 0 -> setProductLogo(data.productLogoUrl, R.drawable.asphalt_image_placeholder)
            data.productLogoUrl.isBlank() && data.productLogo != 0 -> setProductLogo(data.productLogo)
            data.productLogoUrl.isBlank() && data.productLogo == 0 -> iv_product_logo.makeGone()
        }
        setCardTitle(data.cardTitle)
        setCardDescription(data.cardDescription)
        setCtaText(data.ctaText)
        // This also posts a visibility measurement. The measurement runs after bindData returns,
        // so it reports to the listener assigned below.
        addGroupedArticleCardItemData(data.articleCardDataList)
        setLayoutManagerAndAdapter(
                cardClickListener,
                iconClickListener,
                actionItemClickListener1,
                actionItemClickListener2,
                actionItemClickListener3
        )
        tv_cta.setOnClickListener {
            ctaTextListener?.invoke()
        }
        this.visibleItemListener = visibleItemListener
    }

    // Clears any Glide request on the view first, so an earlier URL load that finishes late cannot
    // overwrite this resource image.
    private fun setProductLogo(productLogo: Int) {
        Glide.clear(iv_product_logo)
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(productLogo)
    }

    fun setProductLogoDrawable(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    // Shows the placeholder while the URL loads. If the load fails, the productLogo resource is
    // shown instead.
    fun setProductLogo(productLogoUrl: String, productLogo: Int) {
        iv_product_logo.makeVisible()
        glideRequestManager
                .load(productLogoUrl)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(productLogo)
                .into(iv_product_logo)
    }

    // A blank title keeps whatever text the view already has, unlike the description and CTA,
    // which are hidden when blank.
    fun setCardTitle(cardTitle: String) {
        if (cardTitle.isNotBlank()) {
            tv_card_title.text = cardTitle
        }
    }

    fun setCardDescription(cardDescription: String) {
        if (cardDescription.isNotBlank()) {
            tv_card_desc.makeVisible()
            tv_card_desc.text = cardDescription
        } else {
            tv_card_desc.makeGone()
        }
    }

    fun setCtaText(ctaText: String) {
        if (ctaText.isNotBlank()) {
            tv_cta.makeVisible()
            tv_cta.text = ctaText
        } else {
            tv_cta.makeGone()
        }
    }

    /**
     * Replaces the existing card list with [data] and refreshes the adapter.
     *
     * See [setLayoutManagerAndAdapter] to view the various click listeners
     */

    fun addGroupedArticleCardItemData(
            data: List<ArticleCardData>
    ) {
        // Clears and refills in place instead of reassigning, because the adapter keeps a
        // reference to this exact list.
        this.articleCardDataList.clear()
        this.articleCardDataList.addAll(data)
        // Before the first bind the adapter is null and this is skipped; the adapter later reads
        // the filled list when it is created.
        adapter?.notifyDataSetChanged()

        invokeItemVisibilityListener()
    }

    // The full screen width minus 48dp. It is passed to the adapter only when the adapter is
    // created.
    private fun getItemWidth(): Int {
        return resources.getScreenWidth() - 48f.toDpInt(context)
    }

    // Positions are adapter positions from the layout manager. The percents run 0..100 and say how
    // much of each card's width is on screen.
    data class VisibleItems(
            val firstItemPosition: Int,
            val firstItemVisibilityPercent: Int,
            val lastItemPosition: Int,
            val lastItemVisibilityPercent: Int
    )

    private fun invokeItemVisibilityListener() {
        getVisibleItemPosition {
            visibleItemListener?.invoke(it)
        }
    }

    // Posting defers the read until the RecyclerView has had a chance to lay out the new data.
    // Calling findFirstVisibleItemPosition right away could return stale positions.
    private fun getVisibleItemPosition(callback: (GroupedArticleCard.VisibleItems) -> Unit) {
        rv_grouped_article_card.post {
            // Nothing is reported until setLayoutManagerAndAdapter has run at least once, because
            // that is where linearLayoutManager is assigned.
            if (!::linearLayoutManager.isInitialized) return@post
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val firstVisibleView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)

            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val lastVisibleView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition)

            // The callback is skipped when either view is missing, for example when the list is
            // empty and the positions come back as NO_POSITION.
            if (firstVisibleView != null && lastVisibleView != null) {
                val firstViewVisibilityPercent = getVisibilityPercent(firstVisibleView)
                val lastViewVisibilityPercent = getVisibilityPercent(lastVisibleView)
                callback.invoke(
                        VisibleItems(
                                firstItemPosition = firstVisibleItemPosition,
                                firstItemVisibilityPercent = firstViewVisibilityPercent,
                                lastItemPosition = lastVisibleItemPosition,
                                lastItemVisibilityPercent = lastViewVisibilityPercent
                        )
                )
            }
        }
    }

    // Measures horizontal clipping only. getLocalVisibleRect gives the visible part in the child's
    // own coordinates, so a left edge above 0 means its start is cut off. The left case is tested
    // first and wins when both edges are clipped.
    private fun getVisibilityPercent(childView: View): Int {
        childView.getLocalVisibleRect(currentViewRect)
        val viewWidth = childView.width
        return when {
            viewIsPartiallyHiddenAtLeft() -> {
                // Width 300 with visible left at 120 gives (300 - 120) * 100 / 300 = 60.
                return ((viewWidth - currentViewRect.left) * 100) / viewWidth
            }
            viewIsPartiallyHiddenAtRight(viewWidth) -> {
                // Width 300 with visible right at 150 gives 150 * 100 / 300 = 50.
                return (currentViewRect.right * 100) / viewWidth
            }
            else -> 100
        }
    }

    // The range is 1 until viewWidth. A right edge equal to the width means fully visible, and 0
    // is excluded, so this branch never reports 0.
    private fun viewIsPartiallyHiddenAtRight(viewWidth: Int) = currentViewRect.right in 1 until viewWidth

    private fun viewIsPartiallyHiddenAtLeft() = currentViewRect.left > 0

}
