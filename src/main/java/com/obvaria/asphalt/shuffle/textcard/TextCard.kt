/*
 * Builds a card view from an inflated layout holding a product logo, thumbnail, title,
 * description, optional extra icon and info text, and a call-to-action button. Values come either
 * from XML attributes read once in init or from a TextCardData passed to bindData, which sends
 * each field to a setter that shows a resource, loads a URL or hides the view. URL images go
 * through a single Glide RequestManager made from the construction context, and the thumbnail is
 * rounded inside a request listener. Every setter looks its child view up by id, so the layout has
 * to be inflated before any setter runs, which init does first.
 */
package com.obvaria.asphalt.shuffle.textcard

import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

class TextCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    CardView(context, attributeSet) {

    /**
     * One request manager, made from the constructing context, serves every URL and placeholder
     * load in this card.
     */
    private val glideRequestManager: RequestManager = Glide.with(context)

    init {
        // The 8f value matches the corner radius later applied to the thumbnail bitmap.
        this.radius = 8f.toDpFloat(context)
        this.cardElevation = 2f.toDpFloat(context)

        // Attaching to this card makes the layout's views its children, so the findViewById calls
        // in every setter below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_text_card, this, true)

        if (attributeSet != null) {
            val array =
                context.obtainStyledAttributes(attributeSet, R.styleable.TextCard, 0, 0)
            // Both variables are reused for each attribute in turn rather than declaring one per
            // attribute.
            var drawableId: Int
            var pString: String?

            drawableId =
                array.getResourceId(R.styleable.TextCard_product_logo_drawable, 0)

            // getResourceId returns the default 0 when the attribute is absent, so the layout's
            // own image stays in place.
            if (drawableId != 0) {
                setProductLogo(drawableId)
            }

            pString = array.getString(R.styleable.TextCard_card_title)
            if (pString != null) {
                setCardTitle(pString)
            }

            pString = array.getString(R.styleable.TextCard_card_description)
            if (pString != null) {
                setCardDescription(pString)
            }

            drawableId =
                array.getResourceId(R.styleable.TextCard_additional_icon_drawable, 0)

            if (drawableId != 0) {
                setAdditionalIcon(drawableId)
            }

            pString = array.getString(R.styleable.TextCard_additional_info)
            if (pString != null) {
                setAdditionalInfo(pString)
            }

            pString = array.getString(R.styleable.TextCard_cta_text)
            if (pString != null) {
                setCtaText(pString)
            }

            // The typed array is released only after the last attribute read, since values can't
            // be read once it is recycled.
            array.recycle()
            invalidate()
        }

    }

    /**
     * A null listener still installs click listeners on the card and button; they just invoke
     * nothing.
     */
    fun bindData(data: TextCardData, cardClickedListener: (() -> Unit)? = null) = with(data) {
        if(productLogoUrl.isNotBlank()) {
            setProductLogo(productLogoUrl, productLogo)
        } else {
            setProductLogo(productLogo)
        }
        setThumbnailImage(thumbnailImageUrl)
        setCardTitle(cardTitle)
        setCardDescription(cardDescription)

        // The URL path also needs a non-zero resource because that resource is the error image;
        // for example a URL with additionalIcon 0 falls to the last branch and hides the icon.
        if(additionalIconUrl.isNotBlank() && additionalIcon != 0) {
            setAdditionalIcon(additionalIconUrl, additionalIcon)
        } else if(additionalIcon != 0) {
            setAdditionalIcon(additionalIcon)
        } else {
            findViewById<ImageView>(R.id.iv_additional_icon).makeGone()
        }

        // A blank string, including the default empty one, hides the text view instead of showing
        // empty text.
        if(additionalInfo.isNotBlank()) {
            setAdditionalInfo(additionalInfo)
        } else {
            findViewById<TextView>(R.id.tv_additional_info).makeGone()
        }

        setCtaText(ctaText)

        setOnCardClickListener(cardClickedListener)
    }

    fun setProductLogo(@DrawableRes productLogo: Int) {
        // Clearing cancels any pending Glide load on this view so a late URL result can't replace
        // the resource image.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(productLogo)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    /**
     * The shared placeholder shows while loading and errorRes replaces it if the request fails.
     */
    fun setProductLogo(productLogoUrl: String, @DrawableRes errorRes: Int) {
        glideRequestManager.load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(errorRes)
            .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    fun setThumbnailImage(url: String) {

        if(url.isNotBlank()) {
            glideRequestManager.load(url).asBitmap()
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .listener(object : RequestListener<String, Bitmap> {

                    // Shows the bitmap with rounded corners instead of the plain one
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: String?,
                        target: Target<Bitmap>?,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The loaded bitmap is wrapped in a rounded drawable with the same 8f
                        // radius used for the card corners.
                        val bmd = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        bmd.setCornerRadius(8f.toDpFloat(context))
                        findViewById<ImageView>(R.id.iv_thumbnail).setImageDrawable(bmd)
                        // Returning true tells Glide the result is handled, so it doesn't also set
                        // the unrounded bitmap on the target.
                        return true
                    }

                    override fun onException(
                        e: Exception?,
                        model: String?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide apply the error drawable set above.
                        return false
                    }
                })
                .into(findViewById<ImageView>(R.id.iv_thumbnail))
        } else {
            // Any pending URL load is cleared first, so an earlier thumbnail request can't land
            // after the placeholder.
            Glide.clear(findViewById<ImageView>(R.id.iv_thumbnail))
            val placeholderRes = R.drawable.asphalt_image_placeholder
            glideRequestManager
                .load(placeholderRes)
                .into(findViewById<ImageView>(R.id.iv_thumbnail))
        }
    }

    fun setCardTitle(cardTitle: String) {
        findViewById<TextView>(R.id.tv_title).text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        findViewById<TextView>(R.id.tv_description).text = cardDescription
    }

    fun setAdditionalIcon(@DrawableRes icon: Int) {
        // The view is made visible again because bindData may have hidden it for earlier data.
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        findViewById<ImageView>(R.id.iv_additional_icon).setImageResource(icon)
    }

    fun setAdditionalIcon(additionalIcon: Drawable) {
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        findViewById<ImageView>(R.id.iv_additional_icon).setImageDrawable(additionalIcon)
    }

    fun setAdditionalIcon(additionalIconUrl: String, @DrawableRes errorRes: Int) {
        findViewById<ImageView>(R.id.iv_additional_icon).makeVisible()
        glideRequestManager.load(additionalIconUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(errorRes)
            .into(findViewById<ImageView>(R.id.iv_additional_icon))
    }

    fun setAdditionalInfo(additionalInfo: String) {
        // Same as the icon: a view hidden by an earlier bind is shown again before the text is
        // set.
        findViewById<TextView>(R.id.tv_additional_info).makeVisible()
        findViewById<TextView>(R.id.tv_additional_info).text = additionalInfo
    }

    fun setCtaText(ctaText: String) {
        findViewById<AsphaltButton>(R.id.btn_cta).text = ctaText
    }

    /**
     * The button and the card itself each get their own debounced listener calling the same
     * callback, and calling this again replaces both.
     */
    fun setOnCardClickListener(cardClickedListener: (() -> Unit)? = null) {

        findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener(
            object : DebounceClickListener() {
                override fun doClick(v: View) {
                    cardClickedListener?.invoke()
                }
            }
        )

        setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cardClickedListener?.invoke()
            }
        })
    }
}
