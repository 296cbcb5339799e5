/*
 * Vertical LinearLayout that inflates a card with a product logo, title, description,
 * call-to-action text and a RecyclerView of items. Setup happens in init: the layout is inflated,
 * then the adapter is built around the shared groupedListItemData list, then any XML attributes
 * are applied. bindData applies a whole GroupedListData in one pass, choosing how to show or hide
 * each part. The adapter keeps a reference to the same mutable list, so item updates change that
 * list in place and then notify the adapter. The adapter is lateinit and is created in init,
 * before any public method can use it.
 */
package com.obvaria.asphalt.shuffle.groupedlist

import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_list.view.*

class GroupedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // The adapter receives this exact list instance, so it is only ever cleared and refilled,
    // never reassigned.
    private val groupedListItemData: MutableList<GroupedListItemData> = mutableListOf()
    private lateinit var adapter: GroupedListAdapter
    // One Glide request manager tied to this view's context, shared by logo loading and the
    // adapter.
    private val glideRequestManager: RequestManager = Glide.with(context)

    init {
        orientation = VERTICAL
        val view =
            LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_grouped_list, this, true)
        // Must run before the attributes below are applied, because it initialises the lateinit
        // adapter.
        getViewRef(view)
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML; each one is applied
            // only if set, so missing ones keep the layout's defaults.
            val a = context.obtainStyledAttributes(attrs, R.styleable.GroupedList, 0, 0)
            val productLogo = a.getResourceId(R.styleable.GroupedList_product_logo_drawable, 0)
            if (productLogo != 0) {
                setProductLogo(productLogo)
            }

            val cardTitle = a.getString(R.styleable.GroupedList_card_title)
            if (cardTitle != null) {
                setCardTitle(cardTitle)
            }

            val cardDescription = a.getString(R.styleable.GroupedList_card_description)
            if (cardDescription != null) {
                setCardDescription(cardDescription)
            }

            val ctaText = a.getString(R.styleable.GroupedList_cta_text)
            if (ctaText != null) {
                setCtaText(ctaText)
            }

            a.recycle()
            invalidate()
        }
    }

    private fun getViewRef(view: View) {
        setLayoutManagerAndAdapter(view)
    }

    private fun setLayoutManagerAndAdapter(view: View) {
        adapter = GroupedListAdapter(groupedListItemData, glideRequestManager)
        val groupedHotelRoomLayoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        rv_grouped_image.layoutManager = groupedHotelRoomLayoutManager
        rv_grouped_image.adapter = adapter
    }

    fun bindData(
        data: GroupedListData,
        ctaClickedListener: (() -> Unit)? = null,
        itemClickListener: ((Int) -> Unit)? = null,
        secondaryItemClickListener: ((Int) -> Unit)? = null
    ) {
        // Four-way choice on URL and resource id. With both, the URL is loaded and the resource is
        // the error fallback. With a URL only, the placeholder drawable is the fallback. With a
        // resource only, it is set directly. With neither, for example productLogoUrl "" and
        // productLogo 0, the logo view is hidden.
        if (data.productLogoUrl.isNotBlank() && data.productLogo != 0) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else if (data.productLogoUrl.isNotBlank() && data.productLogo == 0) {
            setProductLogo(data.productLogoUrl, R.drawable.asphalt_image_placeholder)
        } else if (data.productLogoUrl.isBlank() && data.productLogo != 0) {
            setProductLogo(data.productLogo)
        } else if (data.productLogoUrl.isBlank() && data.productLogo == 0) {
            iv_product_logo.makeGone()
        }
        setCardTitle(data.cardTitle)
        // A blank description hides the view instead of showing empty text; setCardDescription
        // makes it visible again on a later bind.
        if (data.cardDescription.isNotBlank()) {
            setCardDescription(data.cardDescription)
        } else {
            tv_card_desc.makeGone()
        }

        // The CTA listener is attached only when there is text; with blank text the view is hidden
        // and any earlier listener stays on it.
        if (data.ctaText.isNotBlank()) {
            setCtaText(data.ctaText)
            setCtaClickListener(ctaClickedListener)
        } else {
            tv_cta.makeGone()
        }

        setItemClickListeners(itemClickListener, secondaryItemClickListener)
        addGroupedListItemData(data.groupedListItemData)
    }

    fun setProductLogo(productLogoRes: Int) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(productLogoRes)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    // productLogoRes is shown when the image from the URL cannot be loaded
    fun setProductLogo(productLogoUrl: String, productLogoRes: Int) {
        iv_product_logo.makeVisible()
        // Glide shows the placeholder while loading and productLogoRes if the load fails.
        glideRequestManager
            .load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(productLogoRes)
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

    // Replaces the items rather than appending, despite the name. The shared list is cleared and
    // refilled, then the whole adapter is refreshed; an empty input leaves an empty list.
    fun addGroupedListItemData(data: List<GroupedListItemData>) {
        groupedListItemData.clear()
        groupedListItemData.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        // Replaces any earlier listener on tv_cta. A null callback still installs a listener that
        // does nothing when clicked.
        tv_cta.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }
        })
    }

    fun setItemClickListeners(
        itemClickListener: ((Int) -> Unit)?,
        secondaryItemClickListener: ((Int) -> Unit)?
    ) {
        // Only forwards both callbacks to the adapter; either may be null.
        adapter.setClickListeners(itemClickListener, secondaryItemClickListener)
    }

    fun disableNestedScrolling() {
        // Stops the RecyclerView from taking part in nested scrolling with a scrolling parent.
        rv_grouped_image.isNestedScrollingEnabled = false
    }
}
