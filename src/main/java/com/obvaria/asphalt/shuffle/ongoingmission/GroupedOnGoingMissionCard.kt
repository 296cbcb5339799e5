/*
 * A vertical card shows a product logo, a title, a description and a call-to-action, above a
 * horizontal list of ongoing mission items. The layout is inflated into this view and the list's
 * adapter is built during init, and only then are the XML attributes applied. bindData fills the
 * header views and hides the empty ones, then installs the click listeners and replaces the list
 * items last. The adapter is built over the item list that this card owns and refills in place.
 */
package com.obvaria.asphalt.shuffle.ongoingmission

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt
import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_ongoing_mission_card.view.*

class GroupedOnGoingMissionCard @JvmOverloads constructor(context : Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    // This is passed to the adapter at construction, and addOngoingMissionCardsDataList clears and
    // refills this same instance rather than reassigning it.
    private val ongoingMissionCardItemData = mutableListOf<OnGoingMissionCardData>()
    private val glideRequestManager = Glide.with(context)
    // This is assigned during init through getViewRef, and setCardItemClickListener and
    // addOngoingMissionCardsDataList depend on that having run.
    private lateinit var adapter: GroupedOnGoingMissionCardAdapter

    init {
        orientation = VERTICAL
        // Attaching to the root puts the inflated views inside this card, so the synthetic view
        // references resolve before the adapter and attribute setters use them.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_grouped_ongoing_mission_card, this, true).run {
            getViewRef(this)
            attributeSet?.run {
                val typedArray = context.obtainStyledAttributes(this, R.styleable.GroupedOnGoingMissionCard, 0, 0)

                // getResourceId returns 0 when the attribute is absent, and takeIf drops that case
                // so the logo keeps its layout default.
                typedArray.getResourceId(R.styleable.GroupedOnGoingMissionCard_product_logo_drawable, 0).takeIf { it != 0 }?.run {
                    setProductLogo(this)
                }

                typedArray.getString(R.styleable.GroupedOnGoingMissionCard_card_title)?.run {
                    setCardTitle(this)
                }

                typedArray.getString(R.styleable.GroupedOnGoingMissionCard_card_description)?.run {
                    setCardDescription(this)
                }

                typedArray.getString(R.styleable.GroupedOnGoingMissionCard_cta_text)?.run {
                    setCtaText(this)
                }

                // This comes after all four attribute reads, because the TypedArray must not be
                // read once it is recycled.
                typedArray.recycle()
                this@GroupedOnGoingMissionCard.invalidate()
            }
        }
    }

    private fun getViewRef(mainLayout: View){
        mainLayout.run {
            setLayoutManagerAndAdapter(mainLayout)
        }
    }

    private fun setLayoutManagerAndAdapter(mainLayout: View) {
        adapter = GroupedOnGoingMissionCardAdapter(ongoingMissionCardItemData, getItemWidth())
        rv_grouped_mission_cards.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(mainLayout.context, LinearLayoutManager.HORIZONTAL, false)
        rv_grouped_mission_cards.layoutManager = linearLayoutManager
    }

    fun bindData(data: GroupedOnGoingMissionCardData, ctaClickedListener: (() -> Unit)? = null, cardItemClickListener: ((Int) -> Unit)? = null) {
        // The logo is chosen in order: a non-blank URL first, then a nonzero drawable, and
        // otherwise it is hidden; for example, productLogoUrl "" with productLogo 0 hides the
        // image view.
        when {
            // With a URL, the URL is loaded and the drawable, if any, serves as the
            // error image.
            data.productLogoUrl.isNotBlank() -> setProductLogo(
                    data.productLogoUrl, data.productLogo
            )
            data.productLogo != 0 -> setProductLogo(data.productLogo)
            else -> iv_product_logo.makeGone()
        }

        setCardTitle(data.cardTitle)

        // A blank description hides the view, and setCardDescription makes it visible again when a
        // card is rebound with text.
        when {
            data.cardDescription.isNotBlank() -> setCardDescription(data.cardDescription)
            else -> tv_card_desc.makeGone()
        }

        setCardItemClickListener(cardItemClickListener)

        // The CTA listener is only installed for non-blank text; with blank text the view is
        // hidden and any earlier listener stays attached.
        when {
            data.ctaText.isNotBlank() -> {
                setCtaText(data.ctaText)
                setCtaClickListener(ctaClickedListener)
            }
            else -> tv_cta.makeGone()
        }
        addOngoingMissionCardsDataList(data.onGoingMissionCardDataList)
    }

    fun setProductLogo(@DrawableRes logo: Int) {
        // Any Glide request on this view is cleared first, so a URL load started by the other
        // overload cannot later overwrite this resource image.
        Glide.clear(iv_product_logo)
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(logo)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, @DrawableRes errorLogo: Int) {
        iv_product_logo.makeVisible()
        glideRequestManager.load(productLogoUrl)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(errorLogo)
                .into(iv_product_logo)
    }

    fun setCardTitle(cardTitle: String) {
        tv_card_title.setText(cardTitle)
    }

    fun setCardDescription(cardDescription: String) {
        tv_card_desc.makeVisible()
        tv_card_desc.setText(cardDescription)
    }

    fun setCtaText(ctaText: String) {
        tv_cta.makeVisible()
        tv_cta.setText(ctaText)
    }

    fun addOngoingMissionCardsDataList(data : List<OnGoingMissionCardData>) {
        // This replaces the items rather than appending them, and notifyDataSetChanged makes the
        // adapter redraw the whole list.
        ongoingMissionCardItemData.clear()
        ongoingMissionCardItemData.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        // With a null listener the CTA still takes taps but does nothing.
        tv_cta.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }
        })
    }

    fun setCardItemClickListener(cardItemClickListener: ((Int) -> Unit)?) {
        adapter.setCardItemClickListener(cardItemClickListener)
    }

    // Screen width minus 48dp of horizontal spacing
    private fun getItemWidth() : Int {
        // This is computed once, when the adapter is created in init; for example, a width of 1080
        // with 48f.toDpInt giving 144 yields 936 per item.
        val screenWidth = resources.getScreenWidth()
        val itemWidth = screenWidth - 48f.toDpInt(context)

        return itemWidth
    }
}
