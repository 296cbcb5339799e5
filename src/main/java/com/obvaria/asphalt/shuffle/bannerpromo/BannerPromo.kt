/*
 * A rounded card view that shows a promo image, a title, a call-to-action button and a product
 * logo, and is always half as tall as it is wide. The constructor inflates the layout into itself,
 * sets the title width to half the screen width, and then applies any logo, title and CTA text
 * given as XML attributes. bindData then fills every part from a BannerPromoData. Remote images
 * load through one Glide request manager, and clicks on both the card and the button go to a
 * single callback.
 */
package com.obvaria.asphalt.shuffle.bannerpromo

import android.support.v7.widget.CardView

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

/**
 * Banner stylized card with additional product logo.
 *
 * Asphalt will use Glide for image loading, so make sure the library/module that depends on this
 * also includes Glide dependencies.
 * ```
 * 1.Developer create Banner instance:
 *  val promoBanner: BannerPromo(context)
 *
 *  and the xml contains BannerPromo view
 *  <com.obvaria.asphalt.shuffle.bannerpromo.BannerPromo
 *
 * 2.Banner data class:
 *
 * data class BannerPromoData(
 *   val productLogo: Int,
 *   val imageUrl: String,
 *   val imageTitle: String,
 *   val ctaText: String = "",
 *   val productLogoUrl: String = ""
 * )
 *
 * 3.Render Data:
 *  fun bindData(
 *   data: BannerPromoData,
 *   onCardClick: (() -> Unit)? = null
 *  )
 * ```
 *
 */

class BannerPromo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Created once from the constructor's context and reused for every URL load on this card.
     */
    private val glideRequestManager = Glide.with(context)

    init {
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)
        preventCornerOverlap = false
        // The layout is attached to this card, so every findViewById call below finds its child
        // views.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_banner_promo, this, true)
        getViewRef()

        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BannerPromo, 0, 0)
            val productLogoAttr =
                styledAttrs.getResourceId(R.styleable.BannerPromo_product_logo_drawable, 0)
            // getResourceId returns 0 when the attribute is absent, so 0 leaves the layout's own
            // logo in place.
            if (productLogoAttr != 0) {
                setProductLogo(productLogoAttr)
            }
            styledAttrs.getString(R.styleable.BannerPromo_image_title)?.let {
                setImageTitle(it)
            }
            styledAttrs.getString(R.styleable.BannerPromo_cta_text)?.let {
                setCtaText(it)
            }
            styledAttrs.recycle()
            invalidate()
        }
    }

    private fun getViewRef() {
        findViewById<TextView>(R.id.tv_image_title).let {
            val layoutParams = it.layoutParams
            // This sets the title's width from the screen, not from the card. For example, a 1080
            // px screen gives a 540 px title.
            layoutParams.width = resources.getScreenWidth() / 2
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored and the height is set to exactly half the width. For
        // example, a width of 720 px gives a height of 360 px. An unspecified width of size 0
        // gives a height of 0.
        val halfMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec) / 2
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(halfMeasuredWidth, MeasureSpec.EXACTLY)
        )
    }

    fun bindData(data: BannerPromoData, onCardClick: (() -> Unit)? = null) {

        // A non-blank URL takes priority, and the resource id then becomes Glide's error image.
        // Otherwise the resource is shown directly.
        if (!data.productLogoUrl.isBlank()) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else {
            setProductLogo(data.productLogo)
        }

        setImage(data.imageUrl)

        setImageTitle(data.imageTitle)

        if (!data.ctaText.isBlank()) {
            setCtaText(data.ctaText)
        } else {
            // Hiding the button here is undone by setCtaText, so a reused card shows the button
            // again once it gets text.
            findViewById<AsphaltButton>(R.id.btn_cta).makeGone()
        }

        setOnCardClickListener(onCardClick)
    }

    fun setProductLogo(productLogo: Int) {
        // Clearing first cancels any pending URL load, so a late result cannot overwrite this
        // resource.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(productLogo)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, errorResId: Int) {
        glideRequestManager
            .load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(errorResId)
            .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    fun setImage(url: String) {
        val imageView = findViewById<ImageView>(R.id.iv_image)
        if (!url.isBlank()) {
            glideRequestManager
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .into(imageView)
        } else {
            // Clearing the pending request and loading the placeholder through Glide stops an
            // earlier URL load from replacing it.
            Glide.clear(findViewById<ImageView>(R.id.iv_image))
            glideRequestManager
                .load(R.drawable.asphalt_image_placeholder)
                .into(imageView)
        }
    }

    fun setImageTitle(imageTitle: String) {
        findViewById<TextView>(R.id.tv_image_title).text = imageTitle
    }

    fun setCtaText(ctaText: String) {
        findViewById<AsphaltButton>(R.id.btn_cta).makeVisible()
        findViewById<AsphaltButton>(R.id.btn_cta).text = ctaText
    }

    /**
     * The button and the card each get a debouncing listener that calls the same callback. A null
     * callback still installs listeners, which then do nothing.
     */
    fun setOnCardClickListener(onCardClick: (() -> Unit)? = null) {
        this.let {
            it.findViewById<AsphaltButton>(R.id.btn_cta)
                .setOnClickListener(object : DebounceClickListener() {
                    override fun doClick(v: View) {
                        onCardClick?.invoke()
                    }
                })
        }.apply {
            // Inside apply, setOnClickListener resolves to the BannerPromo itself, so this
            // listener covers taps on the whole card.
            setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    onCardClick?.invoke()
                }
            })
        }
    }
}
