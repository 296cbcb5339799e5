/*
 * Shows a card with a product logo, title, description and a still thumbnail, and plays the
 * animated image when the thumbnail is tapped. bindData resets two flags, loads the thumbnail as a
 * bitmap and installs a debounced tap handler. The thumbnail's success callback sets
 * isImageLoaded, and the tap handler needs that flag before it calls playGif and sets isPlaying.
 * clear stops a running animation and shows the play icon again. All URL loads go through one
 * Glide request manager built from the constructor's context.
 */
package com.obvaria.asphalt.shuffle.gifcard

import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.isGone
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_shuffle_gif_card.view.*

class GifCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    // Set on the first accepted tap so further taps do nothing; only bindData and clear reset it.
    private var isPlaying: Boolean = false
    // Set only by the thumbnail's success callback, so taps stay inert after a failed or blank
    // thumbnail; clear leaves it unchanged.
    private var isImageLoaded: Boolean = false
    private val glideRequestManager: RequestManager

    init {
        glideRequestManager = Glide.with(context)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_gif_card, this, true)
        // The image area's height follows the screen width, so the card keeps the same proportions
        // on every device.
        iv_gif_image.layoutParams.height = getImageHeight()

        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.GifCard, 0, 0)
            val productLogoResId: Int = typedArray.getResourceId(R.styleable.GifCard_product_logo_drawable, 0)
            // getResourceId returns 0 when the attribute is absent, so the logo from the layout is
            // kept.
            if (productLogoResId != 0) {
                setProductLogo(productLogoResId)
            }
            val title: String? = typedArray.getString(R.styleable.GifCard_card_title)
            title?.let { setCardTitle(it) }
            val description: String? = typedArray.getString(R.styleable.GifCard_card_description)
            description?.let { setCardDescription(it) }
            // The typed array is released only after all three attributes are read, and it must
            // not be used afterwards.
            typedArray.recycle()
            invalidate()
        }
    }

    fun bindData(data: GifCardData, onGifImageClicked: (() -> Unit)? = null) {
        // With a non-blank URL the logo is loaded remotely and productLogo is used only on error;
        // otherwise the resource is shown directly.
        if (!data.productLogoUrl.isBlank()) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else {
            setProductLogo(data.productLogo)
        }
        // Both flags are reset before loading so a reused card does not keep the playing or loaded
        // state of earlier data.
        isPlaying = false
        isImageLoaded = false
        setThumbnailImage(data.gifImageUrl)
        setCardTitle(data.cardTitle)
        setCardDescription(data.cardDescription)
        setOnGifClickListener(data.gifImageUrl, onGifImageClicked)
        // isPlaying was just set to false, so this shows the play icon whenever playGif had hidden
        // it.
        if (!isPlaying && iv_play_gif.isGone()) {
            iv_play_gif.makeVisible()
        }
    }

    fun setProductLogo(resId: Int) {
        // Cancels any pending URL load into this view so it cannot later replace the resource
        // image.
        Glide.clear(iv_product_logo)
        iv_product_logo.makeVisible()
        iv_product_logo.setImageResource(resId)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.makeVisible()
        iv_product_logo.setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, fallbackDrawable: Int) {
        iv_product_logo.makeVisible()
        glideRequestManager.load(productLogoUrl).placeholder(R.drawable.asphalt_image_placeholder).error(fallbackDrawable).into(iv_product_logo)
    }

    fun setThumbnailImage(url: String) {
        if (!url.isBlank()) {
            // asBitmap decodes a single frame, so the thumbnail stays still until playGif loads
            // the full image.
            glideRequestManager.load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.asphalt_image_placeholder)
                    .error(R.drawable.asphalt_image_placeholder)
                    .listener(object : RequestListener<String, Bitmap> {
                        override fun onResourceReady(resource: Bitmap?, model: String?, target: Target<Bitmap>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                            isImageLoaded = true
                            iv_play_gif.makeVisible()
                            // Returning false lets Glide still set the bitmap, or the error
                            // drawable, into the view.
                            return false
                        }

                        override fun onException(e: java.lang.Exception?, model: String?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    }).into(iv_gif_image)
        } else {
            // For a blank URL the placeholder is shown and isImageLoaded stays false, so taps
            // never start playback.
            clear()
            glideRequestManager.load(R.drawable.asphalt_image_placeholder).into(iv_gif_image)
        }
    }

    fun setCardTitle(cardTitle: String) {
        tv_card_title.text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        tv_card_desc.text = cardDescription
    }

    fun setOnGifClickListener(gifImageUrl: String, gifClickedListener: (() -> Unit)? = null) {
        iv_gif_image.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                // The callback runs only once per play, since isPlaying blocks later taps.
                if (!isPlaying && isImageLoaded) {
                    playGif(gifImageUrl)
                    isPlaying = true
                    gifClickedListener?.invoke()
                }
            }
        })
    }

    // Screen width divided by 1.25 and truncated: for example, 1080 px gives 864 and 1000 px gives
    // 800.
    private fun getImageHeight(): Int = (resources.getScreenWidth() / 1.25).toInt()

    fun clear() {
        val drawable = iv_gif_image.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
        iv_play_gif.makeVisible()
        isPlaying = false
    }

    private fun playGif(gifImageUrl: String) {
        // Loaded without asBitmap so the image animates, with SOURCE caching of the original data,
        // replacing the thumbnail in the same view.
        glideRequestManager.load(gifImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .crossFade()
                .into(iv_gif_image)
        iv_play_gif.makeGone()
    }
}
