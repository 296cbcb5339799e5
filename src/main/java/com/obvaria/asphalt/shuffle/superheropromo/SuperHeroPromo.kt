/*
 * Renders a promo card: a rounded CardView that inflates a fixed layout and is always measured
 * with a height of four fifths of its width. It is filled either from XML attributes at
 * construction or from a SuperHeroPromoData through bindData. bindData sends each field to a
 * setter, choosing between a Glide URL load with a drawable fallback and a plain resource. It
 * hides the additional icon and the CTA button when their data is empty, then sizes the
 * description filter from the button's final visibility. One click callback is wired to both the
 * CTA button and the whole card, each through its own DebounceClickListener.
 */
package com.obvaria.asphalt.shuffle.superheropromo

import android.support.v7.widget.CardView

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

class SuperHeroPromo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {
    /**
     * Glide request manager bound to the constructing context and shared by every URL load below.
     */
    private val glideRequestManager = Glide.with(context)

    init {
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)
        preventCornerOverlap = false

        LayoutInflater.from(context)
            .inflate(R.layout.asphalt_shuffle_super_hero_promo, this, true)

        // Must follow the inflate call, since it looks up the title view inside the inflated
        // layout.
        getViewRef()

        attrs?.let { attributeSet ->
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.SuperHeroPromo, 0, 0)
            // A zero resource id means the attribute was absent, so takeIf leaves the logo
            // untouched instead of setting resource 0.
            typedArray.getResourceId(R.styleable.SuperHeroPromo_product_logo_drawable, 0).takeIf { it != 0 }
                ?.let { setProductLogo(it) }

            typedArray.getString(R.styleable.SuperHeroPromo_image_title)?.let { setImageTitle(it) }

            typedArray.getString(R.styleable.SuperHeroPromo_image_description)?.let { setImageDescription(it) }

            typedArray.getResourceId(R.styleable.SuperHeroPromo_image_icon_drawable, 0).takeIf { it != 0 }
                   ?.let { setAdditionalIcon(it) }

            typedArray.getString(R.styleable.SuperHeroPromo_additional_info)?.let { setAdditionalInfo(it) }

            typedArray.getString(R.styleable.SuperHeroPromo_cta_text)?.let { setCtaText(it) }

            // Recycled only after every attribute has been read, because a recycled TypedArray
            // must not be read again.
            typedArray.recycle()
            invalidate()
        }
    }

    private fun getViewRef() {
        // Fixes the title width to half the screen width, e.g. 540 on a screen 1080 wide,
        // regardless of the card's own width.
        val marginSpace = resources.getScreenWidth() / 2
        findViewById<TextView>(R.id.tv_image_title).layoutParams.width = marginSpace
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height comes from the incoming width size and is forced EXACTLY, e.g. a width of 1000
        // gives a height of 800, whatever height the parent asked for.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / 1.25).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun bindData(
        data: SuperHeroPromoData,
        cardClickedListener: (() -> Unit)? = null
    ) {

        // A non-blank logo URL is loaded with the resource id as the error fallback; otherwise the
        // resource is set directly.
        if (data.productLogoUrl.isNotBlank()) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else {
            setProductLogo(data.productLogo)
        }

        setImage(data.imageUrl)

        setImageTitle(data.imageTitle)

        setImageDescription(data.imageDescription)

        setAdditionalInfo(data.additionalInfo)

        // The icon URL is used only when a fallback drawable is also set; a URL with drawable 0
        // falls into the else branch and hides the icon.
        when {
            data.additionalIconUrl.isNotBlank() && data.additionalIconDrawable != 0 ->
                setAdditionalIcon(data.additionalIconUrl, data.additionalIconDrawable)

            data.additionalIconDrawable != 0 -> setAdditionalIcon(data.additionalIconDrawable)

            else -> findViewById<ImageView>(R.id.iv_additional_icon).makeGone()
        }

        // setCtaText makes the button visible again, so a reused card shows it only while ctaText
        // is non-blank.
        if (data.ctaText.isNotBlank()) {
            setCtaText(data.ctaText)
        } else {
            findViewById<AsphaltButton>(R.id.btn_cta).makeGone()
        }

        setOnCardClickListener(cardClickedListener)

        // Runs after the CTA visibility is settled above, so the description limit follows the
        // final state: 65 characters when the button shows, 90 when it is gone. The filter applies
        // to text set afterwards, so the description is set again once the filter is in place.
        if (findViewById<AsphaltButton>(R.id.btn_cta).isVisible()) {
            findViewById<TextView>(R.id.tv_image_description).filters =
                arrayOf(InputFilter.LengthFilter(65))
        } else {
            findViewById<TextView>(R.id.tv_image_description).filters =
                arrayOf(InputFilter.LengthFilter(90))
        }
        setImageDescription(data.imageDescription)
    }

    fun setProductLogo(resourceId: Int) {
        // Cancels any pending Glide load on the logo view, so a late URL result cannot overwrite
        // this resource.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(resourceId)
    }

    /**
     * Unlike the resource overload, this does not clear a pending Glide load first.
     */
    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, resourceId: Int) {
        // Shows the placeholder while loading and the given resource if the load fails.
        glideRequestManager.load(productLogoUrl).placeholder(R.drawable.asphalt_image_placeholder)
            .error(resourceId)
            .into(findViewById(R.id.iv_product_logo))
    }

    fun setImage(url: String) {
        // A blank URL clears any pending load and loads the placeholder through Glide instead, so
        // a reused view does not keep an earlier image.
        if (url.isNotBlank()){
            glideRequestManager.load(url)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .into(findViewById(R.id.iv_image))
        } else {
            Glide.clear(findViewById<ImageView>(R.id.iv_image))
            glideRequestManager.load(R.drawable.asphalt_image_placeholder).into(findViewById(R.id.iv_image))
        }

    }

    fun setImageTitle(imageTitle: String) {
        findViewById<TextView>(R.id.tv_image_title).text = imageTitle
    }

    fun setImageDescription(imageDescription: String) {
        findViewById<TextView>(R.id.tv_image_description).text = imageDescription
    }

    fun setAdditionalIcon(resourceId: Int) {
        // Each icon overload makes the view visible first, undoing the makeGone that bindData
        // applies when no icon is given.
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        findViewById<ImageView>(R.id.iv_additional_icon).setImageResource(resourceId)
    }

    fun setAdditionalIcon(additionalIconDrawable: Drawable) {
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        findViewById<ImageView>(R.id.iv_additional_icon).setImageDrawable(additionalIconDrawable)
    }

    fun setAdditionalIcon(additionalIconUrl: String, resourceId: Int) {
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        glideRequestManager.load(additionalIconUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(resourceId)
            .into(findViewById(R.id.iv_additional_icon))
    }

    fun setAdditionalInfo(additionalInfo: String) {
        findViewById<TextView>(R.id.tv_additional_info).text = additionalInfo
    }

    fun setCtaText(ctaText: String) {
        findViewById<AsphaltButton>(R.id.btn_cta).makeVisible()
        findViewById<TextView>(R.id.btn_cta).text = ctaText
    }

    /**
     * Both listeners are replaced on every call; a null callback still installs debounced
     * listeners that do nothing, and the card stays clickable.
     */
    fun setOnCardClickListener(cardClickedListener: (() -> Unit)? = null) {
        findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cardClickedListener?.invoke()
            }
        })

        setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cardClickedListener?.invoke()
            }
        })
    }
}
