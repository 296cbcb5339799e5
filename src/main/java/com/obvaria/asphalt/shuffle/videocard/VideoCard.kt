/*
 * Builds a video card: a rounded CardView that inflates its own layout and fills in a product
 * logo, a preview image, title, description, source label and up to three toggleable action icons.
 * Content comes either from XML attributes in init or from a VideoCardData passed to bindData.
 * Remote images go through one Glide request manager, while resource and drawable setters write
 * straight to the views. The shared bottom container rl_bottom_layout is shown or hidden by the
 * source setter and by every action setter in turn, so the last of these calls decides its
 * visibility; both init and bindData call the third action setter last. The preview image height
 * is computed once, in init, from the screen width and a carousel flag.
 */
package com.obvaria.asphalt.shuffle.videocard

import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.RequestManager

import android.support.v7.widget.CardView

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.ellipsize
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat
import com.obvaria.asphalt.utils.toDpInt
import kotlinx.android.synthetic.main.asphalt_shuffle_video_card.view.*

class VideoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    CardView(context, attrs) {

    // Created once from the construction context and reused for every image load this card makes.
    private val glideRequestManager: RequestManager = Glide.with(context)

    // Set only in init, from the carousel_flag attribute, and read once to pick the side padding
    // in updateImageDimensions; it defaults to false when no attributes are given.
    private var isInCarousel = false

    // Each callback runs after its icon's activated state has been flipped, and only once that
    // icon was set with a non-null drawable or a non-zero resource id. The click handler reads the
    // property at click time, so it can be assigned before or after the icon setter.
    var actionItem1DrawableClickListener: (() -> Unit)? = null
    var actionItem2DrawableClickListener: (() -> Unit)? = null
    var actionItem3DrawableClickListener: (() -> Unit)? = null

    // The layout must be inflated before any setter runs, because every setter below reaches the
    // inflated child views.
    init {
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)
        preventCornerOverlap = false
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_video_card, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VideoCard, 0, 0)
            // getResourceId returns 0 when the attribute is absent; takeIf turns that 0 into null,
            // so the logo is left as the layout defines it.
            typedArray.getResourceId(R.styleable.VideoCard_product_logo_drawable, 0)
                .takeIf { it != 0 }.also {
                    it?.let { setProductLogo(it) }
                }
            typedArray.getString(R.styleable.VideoCard_video_title)?.let {
                setVideoTitle(it)
            }
            typedArray.getString(R.styleable.VideoCard_video_description)?.let {
                setVideoDescription(it)
            }
            // A missing source_text becomes "", which hides tv_source but leaves the bottom
            // container to the action setters that follow.
            setSourceText(typedArray.getString(R.styleable.VideoCard_source_text) ?: "")

            /*Action item icons*/
            val actionItem1DrawableId = typedArray.getResourceId(R.styleable.VideoCard_action_icon_1, 0)
            val actionItem2DrawableId = typedArray.getResourceId(R.styleable.VideoCard_action_icon_2, 0)
            val actionItem3DrawableId = typedArray.getResourceId(R.styleable.VideoCard_action_icon_3, 0)
            // Absent icon attributes give 0. The Int overloads hide rl_bottom_layout on 0 without
            // checking the other items, so after these three calls the bottom row is visible only
            // if action_icon_3 is set.
            setActionItem1Drawable(actionItem1DrawableId)
            setActionItem2Drawable(actionItem2DrawableId)
            setActionItem3Drawable(actionItem3DrawableId)
            isInCarousel = typedArray.getBoolean(R.styleable.VideoCard_carousel_flag, false)

            // Called after the last attribute read; the TypedArray must not be used after
            // recycling.
            typedArray.recycle()
            invalidate()
        }
        // Runs even when attrs is null, in which case the default false selects the 32f padding.
        updateImageDimensions(isInCarousel)
    }

    // Every field is rewritten on each call, so a reused card keeps nothing from its previous
    // data. onClick replaces any earlier card listener; null still installs a listener that does
    // nothing.
    fun bindData(
        data: VideoCardData,
        onClick: (() -> Unit)? = null
    ) {
        // A non-blank URL is loaded remotely, with the drawable id used as the error image.
        // Otherwise the id is set directly as the logo resource.
        if (data.productLogoUrl.isNotBlank()) {
            data.productLogoDrawableId.let {
                setProductLogo(data.productLogoUrl, it)
            }
        } else data.productLogoDrawableId.let { setProductLogo(it) }
        setImage(data.imageUrl)
        setVideoTitle(data.videoTitle)
        setVideoDescription(data.videoDescription)
        setOnCardClickListener(onClick)
        setSourceText(data.sourceText)
        setActionItem1Drawable(data.actionItem1Drawable)
        setActionItem2Drawable(data.actionItem2Drawable)
        setActionItem3Drawable(data.actionItem3Drawable)
    }

    fun setProductLogo(imageResId: Int) {
        iv_product_logo.setImageResource(imageResId)
    }

    fun setProductLogo(productLogo: Drawable) {
        iv_product_logo.setImageDrawable(productLogo)
    }

    // errorColorId is resolved as a drawable resource and shown if the load fails. The placeholder is shown
    // while loading.
    fun setProductLogo(productLogoUrl: String, errorColorId: Int) {
        glideRequestManager
            .load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(errorColorId)
            .into(iv_product_logo)
    }

    // asBitmap decodes the result as a still bitmap; the placeholder is shown both while loading
    // and on failure.
    fun setImage(url: String) {
        if (url.isNotBlank()) {
            glideRequestManager
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .into(iv_image)
        } else {
            // Cancels whatever request is attached to iv_image first, so an older remote load for
            // a reused view cannot finish later and replace the placeholder.
            Glide.clear(iv_image)
            glideRequestManager
                .load(R.drawable.asphalt_image_placeholder)
                .into(iv_image)
        }
    }

    fun setVideoTitle(videoTitle: String) {
        tv_video_title.text = videoTitle
    }

    fun setVideoDescription(videoDescription: String) {
        tv_video_description.text = videoDescription
    }

    // Non-blank text is passed through ellipsize(20) before display. Blank text hides only
    // tv_source and leaves rl_bottom_layout as it was.
    fun setSourceText(text: String) {
        /*Shows source text only if not blank.*/
        if(text.isNotBlank()) {
            rl_bottom_layout.makeVisible()
            tv_source.makeVisible()
            tv_source.text = text.ellipsize(20)
        } else {
            tv_source.makeGone()
        }
    }

    /*Shows Item action drawable only if not null.*/
    fun setActionItem1Drawable(drawable: Drawable?) {
        // Resets the toggle on every call so a rebound icon starts unactivated. The Int overloads
        // do not reset it.
        iv_action_item_1.isActivated = false
        drawable?.let {
            /*Parent container visibility*/
            rl_bottom_layout.makeVisible()

            iv_action_item_1.makeVisible()
            iv_action_item_1.setImageDrawable(it)

            // Each call replaces the icon's previous listener; doClick flips the activated state
            // before notifying the callback.
            iv_action_item_1.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_1.isActivated = !iv_action_item_1.isActivated
                    actionItem1DrawableClickListener?.invoke()
                }
            })
        } ?: run {
            // A null drawable hides the whole bottom row, including a source label that is
            // otherwise visible.
            rl_bottom_layout.makeGone()
            iv_action_item_1.makeGone()
        }
    }

    fun setActionItem1Drawable(resourceId: Int) {
        // 0 means no icon; it hides both the icon and the whole bottom row.
        if (resourceId == 0) {
            rl_bottom_layout.makeGone()
            iv_action_item_1.makeGone()
        } else {
            /*Show Parent container*/
            rl_bottom_layout.makeVisible()
            iv_action_item_1.makeVisible()

            iv_action_item_1.setImageResource(resourceId)

            iv_action_item_1.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_1.isActivated = !iv_action_item_1.isActivated
                    actionItem1DrawableClickListener?.invoke()
                }
            })
        }
    }

    fun setActionItem2Drawable(drawable: Drawable?) {
        iv_action_item_2.isActivated = false
        drawable?.let {
            rl_bottom_layout.makeVisible()
            iv_action_item_2.makeVisible()
            iv_action_item_2.setImageDrawable(drawable)

            iv_action_item_2.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_2.isActivated = !iv_action_item_2.isActivated
                    actionItem2DrawableClickListener?.invoke()
                }
            })
        } ?: run {
            rl_bottom_layout.makeGone()
            iv_action_item_2.makeGone()
        }
    }

    fun setActionItem2Drawable(resourceId: Int) {
        if (resourceId == 0) {
            rl_bottom_layout.makeGone()
            iv_action_item_2.makeGone()
        } else {
            rl_bottom_layout.makeVisible()
            iv_action_item_2.makeVisible()

            iv_action_item_2.setImageResource(resourceId)

            iv_action_item_2.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_2.isActivated = !iv_action_item_2.isActivated
                    actionItem2DrawableClickListener?.invoke()
                }
            })
        }
    }

    fun setActionItem3Drawable(drawable: Drawable?) {
        iv_action_item_3.isActivated = false
        drawable?.let {
            rl_bottom_layout.makeVisible()
            iv_action_item_3.makeVisible()
            iv_action_item_3.setImageDrawable(it)

            iv_action_item_3.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_3.isActivated = !iv_action_item_3.isActivated
                    actionItem3DrawableClickListener?.invoke()
                }
            })
        } ?: run {
            iv_action_item_3.makeGone()
            // Unlike the other setters, this one keeps the row visible while any sibling is still
            // shown. For example, with the source label visible and icons 1 and 2 gone, a null
            // here hides only icon 3 and the row stays.
            if (tv_source.visibility != View.VISIBLE && iv_action_item_1.visibility != View.VISIBLE &&
                iv_action_item_2.visibility != View.VISIBLE) rl_bottom_layout.makeGone() else rl_bottom_layout.makeVisible()
        }
    }

    fun setActionItem3Drawable(resourceId: Int) {
        // A 0 hides the row regardless of the source label or the other icons.
        if (resourceId == 0) {
            rl_bottom_layout.makeGone()
            iv_action_item_3.makeGone()
        } else {
            rl_bottom_layout.makeVisible()
            iv_action_item_3.makeVisible()

            iv_action_item_3.setImageResource(resourceId)

            iv_action_item_3.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    iv_action_item_3.isActivated = !iv_action_item_3.isActivated
                    actionItem3DrawableClickListener?.invoke()
                }
            })
        }
    }

    fun setOnCardClickListener(cardClickedListener: (() -> Unit)? = null) {
        // The listener is installed even when cardClickedListener is null, which leaves the card
        // clickable with no effect.
        setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                cardClickedListener?.invoke()
            }
        })
    }

    private fun updateImageDimensions(isInCarousel: Boolean) {
        // The height is derived from the screen width less the side padding converted by toDpInt,
        // then divided by 1.78. For example, a width of 1080 with a converted padding of 96 gives
        // 984 / 1.78 ≈ 552.8, which rounds to 553.
        val deviceWidth = resources.getScreenWidth()
        val sidePadding = if (isInCarousel) 48f else 32f

        val imageWidth = (deviceWidth - sidePadding.toDpInt(context)) / 1.78

        // Only the height is changed; the width keeps whatever the layout gives it.
        iv_image.layoutParams.apply {
            height = Math.round(imageWidth).toInt()
        }
    }
}
