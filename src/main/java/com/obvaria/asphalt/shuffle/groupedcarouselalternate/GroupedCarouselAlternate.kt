/*
 * Builds a vertical card with a logo, title, optional description and call-to-action text above a
 * horizontal RecyclerView of items. Initialization inflates the layout, connects an adapter to a
 * shared mutable list, then applies any XML attributes. bindData fills the header and replaces the
 * list contents. After each data replacement, and each time scrolling comes to rest, the first and
 * last visible positions are read in a posted task and passed to the optional visibility listener.
 */
package com.obvaria.asphalt.shuffle.groupedcarouselalternate

import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_food_shuffle_grouped_carousel.view.*

class GroupedCarouselAlternate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    // The adapter receives this list by reference, so it is only cleared and refilled in place and
    // is never reassigned.
    private val groupedCarouselItemData: MutableList<GroupedCarouselAlternateItemData>
    private val glideRequestManager: RequestManager

    private lateinit var linearLayoutManager: LinearLayoutManager
    // Both are assigned during init by setLayoutManagerAndAdapter, before the attribute setters
    // run.
    private lateinit var adapter: GroupedCarouselAlternateAdapter
    private var visibleItemListener: ((VisibleItems) -> Unit)? = null

    data class VisibleItems(val firstItemPosition: Int, val lastItemPosition: Int)

    init {
        /**
         * These two must be assigned before inflation, because setLayoutManagerAndAdapter builds
         * the adapter from them.
         */
        groupedCarouselItemData = mutableListOf()
        glideRequestManager = Glide.with(context)

        orientation = VERTICAL
        val header = LayoutInflater.from(context).inflate(R.layout.asphalt_food_shuffle_grouped_carousel, this, true)
        header.getViewRef()

        /**
         * Attributes are applied after inflation because each setter writes to an inflated child
         * view; a logo id of 0 means no logo was given and is skipped.
         */
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.GroupedCarouselAlternate, 0, 0).run {
                getResourceId(R.styleable.GroupedCarouselAlternate_product_logo_drawable, 0).takeIf { it != 0 }?.run {
                    setProductLogo(this)
                }
                getString(R.styleable.GroupedCarouselAlternate_card_title)?.run {
                    setCardTitle(this)
                }
                getString(R.styleable.GroupedCarouselAlternate_card_description)?.run {
                    setCardDescription(this)
                }
                getString(R.styleable.GroupedCarouselAlternate_cta_text)?.run {
                    setCtaText(this)
                }
                recycle()
            }
            invalidate()
        }
    }

    private fun View.getViewRef() {
        setLayoutManagerAndAdapter()
    }

    private fun View.setLayoutManagerAndAdapter() {
        adapter = GroupedCarouselAlternateAdapter(groupedCarouselItemData, glideRequestManager)
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_grouped_image.layoutManager = linearLayoutManager
        rv_grouped_image.adapter = adapter
        rv_grouped_image.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only on SCROLL_STATE_IDLE gives one callback per settled scroll, not
                // one for each dragging or settling state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    invokeItemVisibilityListener()
                }
            }
        })
    }

    fun bindData(data: GroupedCarouselAlternateData, ctaClickedListener: (() -> Unit)? = null, cardItemClickListener: ((Int) -> Unit)? = null, visibleItemListener: ((VisibleItems) -> Unit)? = null) {
        // A URL takes priority, with productLogo used as the Glide error image. Otherwise any
        // pending Glide load on the view is cleared so that a late URL result cannot overwrite the
        // resource logo.
        if (!data.productLogoUrl.isBlank())
            setProductLogo(data.productLogoUrl, data.productLogo)
        else {
            Glide.clear(iv_product_logo)
            setProductLogo(data.productLogo)
        }
        setCardTitle(data.cardTitle)
        if (!data.cardDescription.isBlank()) {
            setCardDescription(data.cardDescription)
        } else {
            tv_card_desc.makeGone()
        }
        // The CTA click listener is only replaced when text is present; blank text runs makeGone
        // on the view and leaves its earlier listener in place.
        if (!data.ctaText.isBlank()) {
            setCtaText(data.ctaText)
            setCtaClickListener(ctaClickedListener)
        } else {
            tv_cta.makeGone()
        }
        setCardItemClickListener(cardItemClickListener)
        // Stored before the list is replaced, so the visibility report triggered by
        // addGroupedCarouselItemData reaches this listener.
        this@GroupedCarouselAlternate.visibleItemListener = visibleItemListener
        addGroupedCarouselItemData(data.groupedCarouselItemData)
    }

    fun setProductLogo(@DrawableRes productLogoRes: Int) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(productLogoRes)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, @DrawableRes errorRes: Int) {
        iv_product_logo.makeVisible()
        glideRequestManager
                .load(productLogoUrl)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(errorRes)
                .into(iv_product_logo)
    }

    fun setCardTitle(cardTitle: String) {
        tv_card_title.text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        tv_card_desc.makeVisible()
        tv_card_desc.text = cardDescription
    }

    fun setCtaText(ctaText: String) {
        tv_cta.makeVisible()
        tv_cta.text = ctaText
    }

    // Replaces rather than appends: the shared list is cleared and refilled, the whole adapter is
    // notified, then the visible positions are reported.
    fun addGroupedCarouselItemData(data: List<GroupedCarouselAlternateItemData>) {
        groupedCarouselItemData.clear()
        groupedCarouselItemData.addAll(data)
        adapter.notifyDataSetChanged()
        invokeItemVisibilityListener()
    }

    fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        tv_cta.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }
        })
    }

    fun setCardItemClickListener(cardItemClickListener: ((Int) -> Unit)?) {
        adapter.setCardItemClickListener(cardItemClickListener)
    }

    private fun invokeItemVisibilityListener() {
        // The listener field is read when the posted task runs, so a null listener drops the
        // result.
        getVisibleItemPosition { visibleItems: VisibleItems ->
            visibleItemListener?.invoke(visibleItems)
        }
    }

    private fun getVisibleItemPosition(callback: (VisibleItems) -> Unit) {
        // Posting delays the read until after the pending layout, so the positions reflect new
        // data. With no visible items both positions are RecyclerView.NO_POSITION, giving
        // VisibleItems(-1, -1) for an empty list.
        rv_grouped_image.post {
            callback(
                VisibleItems(
                    linearLayoutManager.findFirstVisibleItemPosition(),
                    linearLayoutManager.findLastVisibleItemPosition()
                )
            )
        }
    }
}
