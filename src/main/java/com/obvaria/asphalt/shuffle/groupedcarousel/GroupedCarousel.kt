/*
 * A compound view that stacks a product logo, title, description and call-to-action text above a
 * horizontal RecyclerView of item cards. Header content comes either from XML attributes at
 * construction or from bindData, which fills the header, hides a blank description or CTA, and
 * replaces the items. The card list is one mutable list shared with the adapter, refilled in place
 * and followed by a full adapter refresh. The first and last visible card positions go to an
 * optional listener after each data replacement and whenever scrolling comes to rest.
 */
package com.obvaria.asphalt.shuffle.groupedcarousel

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
import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_carousel.view.*

class GroupedCarousel @JvmOverloads constructor(context: Context, attrSet: AttributeSet? = null) :
        LinearLayout(context, attrSet) {

    // The adapter holds this same list instance, so it is only ever cleared and refilled, never
    // reassigned; a new list would leave the adapter showing stale items.
    private val groupedCarouselItemData: MutableList<GroupedCarouselItemData> = mutableListOf()
    // Assigned during init, before any public method can run.
    private lateinit var adapter: GroupedCarouselAdapter
    private val glideRequestManager = Glide.with(context)
    // Stays null until bindData supplies one; until then visible ranges are still computed but
    // discarded.
    private var visibleItemListener: ((visibleItems: VisibleItems) -> Unit)? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    init {
        this.orientation = VERTICAL
        // Attaching to this view (true) makes the synthetic properties such as rv_grouped_image
        // resolve to the inflated children used below.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_grouped_carousel, this, true)
                .let { view ->
                    getViewRef(view)
                    // Only set when inflated from XML; a view built in code keeps the layout's
                    // default header until bindData or the setters run.
                    attrSet?.let {
                        val attrArray = context.obtainStyledAttributes(it,
                                R.styleable.GroupedCarousel, 0, 0)
                        val productLogoDrawable = attrArray.getResourceId(
                                R.styleable.GroupedCarousel_product_logo_drawable, 0)
                        // The call above returns 0 when the attribute is absent, so the logo is
                        // left untouched.
                        if (productLogoDrawable != 0) {
                            setProductLogo(productLogoDrawable)
                        }
                        val cardTitle = attrArray.getString(R.styleable.GroupedCarousel_card_title)
                        if (cardTitle != null) {
                            setCardTitle(cardTitle)
                        }
                        val cardDescription = attrArray.getString(
                                R.styleable.GroupedCarousel_card_description)
                        if (cardDescription != null) {
                            setCardDescription(cardDescription)
                        }
                        val ctaText = attrArray.getString(R.styleable.GroupedCarousel_cta_text)
                        if (ctaText != null) {
                            setCtaText(ctaText)
                        }
                        // Every attribute is read before recycle, since the TypedArray must not be
                        // used after it.
                        attrArray.recycle()
                        this.invalidate()
                    }
                }
    }

    private fun getViewRef(view: View) = setLayoutManagerAndAdapter(view)

    private fun setLayoutManagerAndAdapter(view: View) {
        adapter = GroupedCarouselAdapter(groupedCarouselItemData, glideRequestManager)
        linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        rv_grouped_image.layoutManager = linearLayoutManager
        rv_grouped_image.adapter = adapter
        rv_grouped_image.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once a fling or drag settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) invokeItemVisibilityListener()
            }
        })
    }

    fun bindData(
        data: GroupedCarouselData,
        ctaClickListener: (() -> Unit)? = null,
        cardItemClickListener: ((cardPosition: Int) -> Unit)? = null,
        visibleItemListener: ((visibleItems: VisibleItems) -> Unit)? = null
    ) = data.run {
        // A non-blank URL loads with a placeholder and falls back to the resource on error; a
        // blank or whitespace URL such as "  " shows the resource directly.
        if (productLogoUrl.isNotBlank())
            setProductLogo(productLogoUrl, productLogo)
        else
            setProductLogo(productLogo)
        setCardTitle(cardTitle)
        if (cardDescription.isNotBlank())
            setCardDescription(cardDescription)
        else
            tv_card_desc.makeGone()
        if (ctaText.isNotBlank()) {
            setCtaText(ctaText)
            setCtaClickListener(ctaClickListener)
        } else
            tv_cta.makeGone()

        setCardItemClickListener(cardItemClickListener)
        // The qualifier is needed because the parameter has the same name as the field.
        this@GroupedCarousel.visibleItemListener = visibleItemListener
        addGroupedCarouselItemData(groupedCarouselItemData)
    }


    fun setProductLogo(@DrawableRes productLogo: Int) {
        // Cancels any Glide request still bound to the view, so an earlier URL load cannot
        // overwrite this resource when it finishes.
        Glide.clear(iv_product_logo)
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(productLogo)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, @DrawableRes productLogo: Int) {
        iv_product_logo.makeVisible()
        glideRequestManager.load(productLogoUrl)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(productLogo)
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

    fun addGroupedCarouselItemData(data: List<GroupedCarouselItemData>) {
        this.groupedCarouselItemData.clear()
        this.groupedCarouselItemData.addAll(data)
        // A full refresh, so every visible card rebinds and no item animations run.
        adapter.notifyDataSetChanged()
        // Reports the new range once the RecyclerView has laid out the refreshed items.
        invokeItemVisibilityListener()
    }

    // Passing null still replaces any earlier click listener, so taps then do nothing.
    fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        tv_cta.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }

        })
    }

    fun setCardItemClickListener(cardItemClickListener: ((cardPosition: Int) -> Unit)?) {
        adapter.setCardItemClickListener(cardItemClickListener)
    }

    private fun invokeItemVisibilityListener() {
        getVisibleItemPosition { visibleItems -> visibleItemListener?.invoke(visibleItems) }
    }


    private fun getVisibleItemPosition(callback: ((visibleItems: VisibleItems) -> Unit)) {
        // Posting defers the lookup until pending layout has run, so positions reflect the current
        // items; with no items both positions are RecyclerView.NO_POSITION, which is -1.
        rv_grouped_image.post {
            callback.invoke(VisibleItems(linearLayoutManager.findFirstVisibleItemPosition(),
                    linearLayoutManager.findLastVisibleItemPosition()))
        }
    }

    // Both positions are inclusive adapter indices and count partly shown cards, for example 0 and
    // 2 when a third card is half on screen.
    data class VisibleItems(val firstItemPosition: Int, val lastItemPosition: Int)
}
