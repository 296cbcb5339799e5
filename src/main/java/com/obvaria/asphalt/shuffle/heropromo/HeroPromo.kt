/*
 * Custom CardView that shows a promo image with a logo, title, description and an optional
 * call-to-action button, and keeps its height at two thirds of its width. The constructor inflates
 * the layout, sizes the title, then applies any XML attributes through the same public setters
 * used at runtime. bindData is the main entry point. It routes a HeroPromoData through those
 * setters, shows or hides the button, installs both click listeners, and then limits the
 * description length according to whether the button ended up visible.
 */
package com.obvaria.asphalt.shuffle.heropromo

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

/**
 *  Use when needing to display a image with title and description at the bottom
 *
 * This card has a size of 3:2 (width:height)
 *
 *  example :
 *
 *  <HeroPromo />
 *
 *  HeroPromo#bindData(HeroPromoData, () -> Unit, () -> Unit)
 *  HeroPromo#setProductLogo(Drawable)
 *  HeroPromo#setProductLogo(String, Int)
 *  HeroPromo#setProductLogo(Int)
 *  HeroPromo#setImage(String)
 *  HeroPromo#setImageTitle(String)
 *  HeroPromo#setImageDescription(String)
 *  HeroPromo#setCtaText(String)
 *  HeroPromo#setOnCardClickListener(() -> Unit)
 *  HeroPromo#setOnCtaClickListener(() -> Unit)
 */

class HeroPromo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    /**
     * Shared by every URL and placeholder load below.
     */
    private val glideRequestManager = Glide.with(context)

    init {
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)
        preventCornerOverlap = false

        // Inflation must come before getViewRef and the attribute setters, because each of them
        // looks up child views by id.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_hero_promo, this, true)
        getViewRef()

        // Attributes exist only when the view is inflated from XML; views built in code get their
        // content from bindData or the setters.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeroPromo, 0, 0)
            val productLogo = typedArray.getResourceId(R.styleable.HeroPromo_product_logo_drawable, 0)
            if (productLogo != 0) {
                setProductLogo(productLogo)
            }

            val imageTitle = typedArray.getString(R.styleable.HeroPromo_image_title)
            imageTitle?.let { setImageTitle(it) }

            val imageDescription = typedArray.getString(R.styleable.HeroPromo_image_description)
            imageDescription?.let { setImageDescription(it) }

            val ctaText = typedArray.getString(R.styleable.HeroPromo_cta_text)
            ctaText?.let { setCtaText(it) }

            typedArray.recycle()

            invalidate()
        }
    }

    private fun getViewRef() {
        val tvImageTitle = findViewById<TextView>(R.id.tv_image_title)
        // Caps the title at half the screen width, whatever the card's own width is.
        tvImageTitle.layoutParams.width = resources.getScreenWidth() / 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height is forced to the width divided by 1.5, which gives 3:2. For example, 360 px wide
        // gives 240 px, and 361 px also gives 240 after truncation.
        val calculatedWidth = (specWidth / 1.5).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY))
    }

    /**
     * Passes the same callback to both the card and the button.
     */
    fun bindData(data: HeroPromoData, onCardClick: (() -> Unit)? = null) {
        bindData(data, onCardClick, onCardClick)
    }

    fun bindData(
        data: HeroPromoData,
        onCardClick: (() -> Unit)? = null,
        onCtaClick: (() -> Unit)? = null,
    ) {
        // With a non-blank URL, the productLogo resource only serves as Glide's error fallback;
        // otherwise it is shown directly.
        if (data.productLogoUrl.isNotBlank()) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else {
            setProductLogo(data.productLogo)
        }
        setImage(data.imageUrl)
        setImageTitle(data.imageTitle)
        setImageDescription(data.imageDescription)
        // A blank ctaText hides the button. A non-blank one makes it visible again through
        // setCtaText, so a reused card follows the latest data.
        if (data.ctaText.isNotBlank()) {
            setCtaText(data.ctaText)
        } else {
            findViewById<AsphaltButton>(R.id.btn_cta).makeGone()
        }
        setOnCardClickListener(onCardClick)
        setOnCtaClickListener(onCtaClick)

        // Visibility is read back after the step above, so it reflects this bind: 65 characters
        // with the button shown, 90 without.
        val hasCtaText = findViewById<AsphaltButton>(R.id.btn_cta).isVisible()
        if (hasCtaText) {
            findViewById<TextView>(R.id.tv_image_description).setFilters(arrayOf(InputFilter.LengthFilter(65)))
        } else {
            findViewById<TextView>(R.id.tv_image_description).setFilters(arrayOf(InputFilter.LengthFilter(90)))
        }
        // Filters run when text is set, so the description is set again to apply the new limit.
        // For example, an 80-character text is cut to 65 when the button is visible.
        setImageDescription(data.imageDescription)
    }

    fun setProductLogo(productLogo: Int) {
        // Clearing cancels any pending URL load into the logo view, so that load cannot later
        // overwrite this resource.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(productLogo)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    /**
     * The placeholder shows while the logo loads; defaultImage replaces it if the load fails.
     */
    fun setProductLogo(productLogoUrl: String, defaultImage: Int) {
        glideRequestManager
                .load(productLogoUrl)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(defaultImage)
                .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    /**
     * Blank URLs clear any earlier request and show the placeholder without a network load; other
     * URLs are decoded as bitmaps and fall back to the placeholder on error.
     */
    fun setImage(url: String) {
        if (url.isNotBlank()) {
            glideRequestManager
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.asphalt_image_placeholder)
                    .error(R.drawable.asphalt_image_placeholder)
                    .into(findViewById<ImageView>(R.id.iv_image))
        } else {
            Glide.clear(findViewById<ImageView>(R.id.iv_image))
            glideRequestManager
                    .load(R.drawable.asphalt_image_placeholder)
                    .into(findViewById<ImageView>(R.id.iv_image))
        }
    }

    fun setImageTitle(imageTitle: String) {
        findViewById<TextView>(R.id.tv_image_title).text = imageTitle
    }

    fun setImageDescription(imageDescription: String) {
        findViewById<TextView>(R.id.tv_image_description).text = imageDescription
    }

    /**
     * Always makes the button visible, which undoes a hide from an earlier bindData.
     */
    fun setCtaText(ctaText: String) {
        findViewById<AsphaltButton>(R.id.btn_cta).makeVisible()
        findViewById<AsphaltButton>(R.id.btn_cta).text = ctaText
    }

    /**
     * A listener is set even for a null callback, so the card stays clickable but does nothing on
     * click.
     */
    fun setOnCardClickListener(cardClickedListener: (() -> Unit)? = null) {
        this.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cardClickedListener?.invoke()
            }
        })
    }

    fun setOnCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
        findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                ctaClickedListener?.invoke()
            }
        })
    }
}
