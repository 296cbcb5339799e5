/*
 * Shows one mission as a rounded CardView whose layout is inflated once and sized from the screen
 * width at construction, not from the measured width. bindData fills every view from a
 * MissionCardData by calling the public setters. Each setter looks up its own view by id, so the
 * setters can also be called on their own after construction. The background is a left-to-right
 * gradient, or a three-layer stack of gradient, tiled pattern and fading shade when a pattern
 * resource is given. The call-to-action button reads ctaListener only when clicked, so the
 * listener may be assigned before or after binding.
 */
package com.obvaria.asphalt.shuffle.missioncard

import com.bumptech.glide.RequestManager

import android.support.v7.widget.CardView

import android.support.v4.graphics.drawable.DrawableCompat

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import de.hdodenhof.circleimageview.CircleImageView
import com.obvaria.asphalt.utils.getColorCompat
import com.obvaria.asphalt.utils.getDrawableCompat
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.toDpFloat
import com.obvaria.asphalt.utils.ellipsize
import com.obvaria.asphalt.utils.makeVisible

class MissionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * Created once from the view's context and reused for every logo load.
     */
    private val glideRequestManager: RequestManager = Glide.with(context)
    private var isInCarousel: Boolean = true

    /**
     * Both sizing calls look up views by id, so they must run after the inflate below, or
     * findViewById finds nothing.
     */
    init {
        radius = 8.0f.toDpFloat(context)
        cardElevation = 2.0f.toDpFloat(context)

        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_mission_card, this, true)
        updateImageDimensions()
        resizeCard()
    }

    fun bindData(missionCardData: MissionCardData) {
        setCardLabel(missionCardData.cardLabel)
        setCardTitle(missionCardData.cardTitle)
        setCardReward(missionCardData.cardReward)
        setInfoText(missionCardData.infoText)
        setInfoTextIcon(missionCardData.infoIcon)
        // The setter makes the view visible again, so binding new data both shows and hides this
        // view to match that data.
        missionCardData.additionalInfo?.let { setAdditionalInfoText(it) }
            ?: run { findViewById<TextView>(R.id.tv_additional_info).visibility = View.GONE }
        missionCardData.ctaText?.let { setCtaText(it) }
            ?: run { findViewById<AsphaltButton>(R.id.btn_cta).visibility = View.GONE }
        setProductLogo(missionCardData.imageUrl)

        // A start color of 0 is treated as unset, and the default resource colors are used for
        // both ends, ignoring gradientEndColor.
        if (missionCardData.gradientStartColor == 0) {
            setBackgroundGradient(
                context.getColorCompat(R.color.mission_first_start_color),
                context.getColorCompat(R.color.mission_first_end_color),
                missionCardData.patternDrawable
            )
        } else {
            setBackgroundGradient(
                missionCardData.gradientStartColor,
                missionCardData.gradientEndColor,
                missionCardData.patternDrawable
            )
        }

        // The listener is read at click time, not captured here, so later changes to ctaListener
        // take effect.
        findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener {
            ctaListener?.invoke()
        }
    }

    fun setCardLabel(label: String) {
        val cardLabel = findViewById<TextView>(R.id.tv_label)
        // The label goes through the ellipsize helper with a limit of 22; the info text below uses
        // 35.
        cardLabel.text = label.ellipsize(22)
    }

    fun setCardTitle(title: SpannableString) {
        val cardTitle = findViewById<TextView>(R.id.tv_title)
        cardTitle.text = title
    }

    fun setCardReward(reward: SpannableString) {
        val cardReward = findViewById<TextView>(R.id.tv_reward)
        cardReward.text = reward
    }

    fun setInfoText(infoText: String) {
        val cardInfoText = findViewById<TextView>(R.id.tv_info)
        cardInfoText.text = infoText.ellipsize(35)
    }

    fun setInfoTextIcon(drawableResId: Int) {
        val cardInfoIcon = findViewById<TextView>(R.id.tv_info)
        // Puts the icon at the start of the same tv_info TextView that holds the info text, drawn
        // at its intrinsic size.
        cardInfoIcon.setCompoundDrawablesWithIntrinsicBounds(
            context.getDrawableCompat(drawableResId), null, null, null
        )
    }

    fun setAdditionalInfoText(additionalInfoText: SpannableString) {
        val cardInfoIcon = findViewById<TextView>(R.id.tv_additional_info)
        cardInfoIcon.makeVisible()
        cardInfoIcon.text = additionalInfoText
    }

    fun setCtaText(ctaText: String) {
        val cta = findViewById<AsphaltButton>(R.id.btn_cta)
        cta.makeVisible()
        cta.text = ctaText
    }

    fun setProductLogo(url: String) {
        // The placeholder shows while loading and also replaces the image if loading fails.
        glideRequestManager
            .load(url)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(R.drawable.asphalt_image_placeholder)
            .into(findViewById<CircleImageView>(R.id.iv_logo))
    }

    var ctaListener: (() -> Unit)? = null

    fun setBackgroundGradient(
        startColor: Int,
        endColor: Int,
        drawableResId: Int? = null
    ) {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        )
        gd.cornerRadius = 8.0f.toDpFloat(context)

        if (drawableResId == null) {
            background = gd
        } else {
            // The drawable is drawn into a bitmap so that BitmapDrawable can repeat it in both
            // directions across the card.
            val patternDrawable = toBitmap(ContextCompat.getDrawable(context, drawableResId)!!)
            val bd = BitmapDrawable(context.resources, patternDrawable).apply {
                tileModeX = Shader.TileMode.REPEAT
                tileModeY = Shader.TileMode.REPEAT
            }
            // Fades from a fully transparent copy of the end color to the end color, so the
            // pattern is covered more and more toward the right edge.
            val shadeGd = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(getTransparencyColor(endColor), endColor)
            )
            shadeGd.cornerRadius = 8.0f.toDpFloat(context)
            // Layers are drawn in array order: gradient at the bottom, then the pattern, then the
            // shade on top.
            background = LayerDrawable(arrayOf(gd, bd, shadeGd))
        }
    }

    private fun resizeCard() {
        val cardWidth = getCardWidth()
        // Height is two thirds of the width; for example, a width of 624 px gives a height of 416
        // px.
        val cardHeight = cardWidth / 1.5

        findViewById<RelativeLayout>(R.id.rl_card_container).layoutParams.height =
            cardHeight.toInt()

        requestLayout()
    }

    private fun updateImageDimensions() {
        val cardWidth = getCardWidth()

        findViewById<FrameLayout>(R.id.fl_image_border).run {
            // The border frame and the logo both get 21% of the card width; for example, 624 px
            // gives 131 px (131.04 truncated).
            layoutParams.width = (cardWidth * 0.21).toInt()
            layoutParams.height = (cardWidth * 0.21).toInt()
        }

        findViewById<CircleImageView>(R.id.iv_logo).run {
            layoutParams.width = (cardWidth * 0.21).toInt()
            layoutParams.height = (cardWidth * 0.21).toInt()
        }
    }

    /**
     * The drawable needs a positive intrinsic width and height, because the bitmap is created at
     * exactly that size and the drawable is stretched to fill it.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        val copyDrawable =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DrawableCompat.wrap(drawable).mutate()
            } else {
                drawable
            }
        val canvas = Canvas()
        val bitmap =
            Bitmap.createBitmap(
                copyDrawable.intrinsicWidth,
                copyDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        canvas.setBitmap(bitmap)
        copyDrawable.setBounds(0, 0, canvas.width, canvas.height)
        copyDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Subtracts 48 dp in a carousel and 32 dp otherwise; for example, a 720 px screen at density 2
     * gives 720 - 96 = 624 px.
     */
    private fun getCardWidth(): Float {
        val screenWidth = resources.getScreenWidth()
        val cardWidth = if (isInCarousel) {
            val carouselPaddingAndMargin = 48.0f.toDpFloat(context)
            screenWidth - carouselPaddingAndMargin
        } else {
            val skeletonPadding = 32.0f.toDpFloat(context)
            screenWidth - skeletonPadding
        }
        return cardWidth
    }

    // Replaces the alpha byte of the color's hex form with 00, giving a fully transparent variant
    private fun getTransparencyColor(color: Int): Int {
        // For example, 0xFF3366CC becomes "ff3366cc", and replacing the first two characters gives
        // "#003366cc": the same RGB with zero alpha.
        val endColorHex = Integer.toHexString(color)
        return Color.parseColor(endColorHex.replaceRange(0..1, "#00"))
    }
}
