/*
 * Shows a product logo, title, description, progress bar with its text and a call-to-action button
 * on a rounded, raised card. init inflates the layout into the card and applies any XML attributes
 * through the same setters that bindData uses later. Logos come from a resource, a drawable or a
 * URL loaded through Glide, and updateProgressInfo changes only the progress part.
 */
package com.obvaria.asphalt.shuffle.progresscard

import com.bumptech.glide.RequestManager

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat
import kotlinx.android.synthetic.main.asphalt_shuffle_progress_card.view.*
import android.support.v7.widget.CardView

class ProgressCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    /***
     * In this class, we add radius and cardElevation in code and inflate the layout into the card wrapper.
     *
     * ProgressCard has a progress section
     * and a Call to action (Cta) button whose text is ctaText.
     */

    private val glideRequestManager: RequestManager

    init {
        // Kept for the card's life so every URL load reuses one Glide request manager.
        glideRequestManager = Glide.with(context)
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)
        // Attaching to this card creates the child views that the synthetic accessors use, so this
        // must run before any setter.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_progress_card, this, true)
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ProgressCard, 0, 0)
            val productLogo = a.getResourceId(R.styleable.ProgressCard_product_logo_drawable, 0)
            // Id 0 means the attribute was not set, so the layout's own logo stays.
            if (productLogo != 0) {
                setProductLogo(productLogo)
            }
            // Unset attributes give null, so only texts given in XML are applied.
            a.getString(R.styleable.ProgressCard_card_title)?.let { setCardTitle(it) }
            a.getString(R.styleable.ProgressCard_card_description)?.let { setCardDescription(it) }
            a.getString(R.styleable.ProgressCard_cta_text)?.let { setCtaText(it) }
            a.recycle()
            invalidate()
        }
    }

    fun bindData(data: ProgressCardData, ctaClickListener:(() -> Unit)?= null) {
        when {
            // Any non-blank URL wins and productLogo becomes its error image, while the default
            // empty URL sets the resource directly.
            !data.productLogoUrl.isBlank() -> setProductLogo(data.productLogoUrl, data.productLogo)
            else -> setProductLogo(data.productLogo)
        }
        setCardTitle(data.cardTitle)
        setCtaText(data.ctaText)
        setCardDescription(data.cardDescription)
        setProgressInformation(data.progressInformation)
        setProgressPercentage(data.progressPercentage)
        // A null listener still installs a handler that does nothing on tap.
        setCtaClickListener(ctaClickListener)
    }

    fun setProductLogo(res: Int) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(res)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, placeHolder: Int) {
        iv_product_logo.makeVisible()
        // The generic placeholder shows while loading, and the caller's resource appears only if
        // the load fails.
        glideRequestManager
            .load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(placeHolder)
            .into(iv_product_logo)
    }

    fun setCardTitle(cardTitle: String) {
        tv_card_title.text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        tv_card_desc.text = cardDescription
    }

    fun setProgressInformation(progressInformation: String) {
        tv_progress_info.text = progressInformation
    }

    fun setProgressPercentage(p: Float) {
        // toInt truncates toward zero, so 42.9f shows as 42.
        pb_progress.progress = p.toInt()
    }

    fun setCtaText(btnText: String) {
        btn_cta.text = btnText
    }

    fun setCtaClickListener(ctaClickListener: (() -> Unit)?) {
        // Each call replaces the button's previous listener.
        btn_cta.setOnClickListener { ctaClickListener?.invoke() }
    }

    fun updateProgressInfo(progressInformation: String, p: Float) {
        setProgressInformation(progressInformation)
        setProgressPercentage(p)
    }
}
