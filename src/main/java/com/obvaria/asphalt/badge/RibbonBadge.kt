/*
 * Builds a ribbon-shaped badge from three tinted bitmap pieces (left cap, stretchable middle,
 * right cap) around a text view, with an optional icon and an optional moving shimmer. XML
 * attributes or showRibbonBadge set the shape, color, text and icon fields, and initialize then
 * redraws the pieces from those fields, so the fields must be set before it runs. Each piece is a
 * drawable rendered to a bitmap and multiplied by a horizontal gradient taken from the chosen
 * color set. When shimmer is on, a ValueAnimator invalidates the view on every frame, and
 * dispatchDraw paints a translated gradient band over the finished children.
 */
package com.obvaria.asphalt.badge

import android.support.v4.graphics.drawable.DrawableCompat

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt
import kotlinx.android.synthetic.main.asphalt_ribbon_badge.view.*

class RibbonBadge @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    private var defaultRibbonShape = RibbonShape.RIBBON_FLAT_NOTCH
    private var defaultRibbonColor = RibbonColor.BLUE
    private var defaultRibbonIconPosition = RibbonIconDrawablePosition.RIGHT
    // Each animation frame only requests a redraw; the shimmer position is read from the animator
    // later, in drawCanvas.
    private val updateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) = postInvalidate()
    }
    private val paint = Paint()
    private val drawRect = RectF()
    private var valueAnimator: ValueAnimator? = null
    private var currentIconView: ImageView? = null
    private var showShimmer: Boolean = false
    // -1 equals ValueAnimator.INFINITE, so by default the shimmer repeats without end.
    private var shimmerRepeatCount = -1
    private var shimmerRepeatDelay: Long = 0
    private var shimmerDuration: Long = 2000L
    private var shimmerAutoStart = true

    // The order matters: the shape is set before the text because setText picks its length limit
    // by shape, and the text is set before the icon because icon padding depends on whether the
    // text view is visible.
    init {

        LayoutInflater.from(context).inflate(R.layout.asphalt_ribbon_badge, this, true)

        attr?.let {
            val styledAttr = context.obtainStyledAttributes(attr, R.styleable.RibbonBadge, 0, 0)
            setDefaultRibbonShape(styledAttr.getInt(R.styleable.RibbonBadge_ribbon_shape, 0))
            setDefaultRibbonColor(styledAttr.getInt(R.styleable.RibbonBadge_ribbon_color, 0))
            setDefaultIconPosition(styledAttr.getInt(R.styleable.RibbonBadge_ribbon_icon_drawable_position, 0))
            setText(styledAttr.getString(R.styleable.RibbonBadge_ribbon_text) ?: "")
            setDefaultIconDrawable(styledAttr.getResourceId(R.styleable.RibbonBadge_ribbon_icon_drawable, -1))
            updateShimmerParameters(styledAttr)
            styledAttr.recycle()
        }

        initialize()
    }

    // The listener is attached to the inner root layout, not to this FrameLayout, so taps are only
    // caught inside that layout's bounds.
    fun setBadgeClickListener(listener: () -> Unit) {
        ll_ribbon_badge_root.setOnClickListener {
            listener.invoke()
        }
    }

    // Null arguments keep the current shape, color, position and icon, so a later call can change
    // only the text. The shape goes through setDefaultRibbonShape by ordinal so that its padding,
    // heights and text size are applied too, and initialize then rebuilds the bitmaps with the new
    // color.
    fun showRibbonBadge(
            text: String,
            shape: RibbonShape? = null,
            badgeColor: RibbonColor? = null,
            iconDrawable: Drawable? = null,
            iconDrawablePosition: RibbonIconDrawablePosition? = null
    ) {
        shape?.let {
            setDefaultRibbonShape(it.ordinal)
        }
        setText(text)
        badgeColor?.let {
            defaultRibbonColor = it
        }
        iconDrawablePosition?.let {
            defaultRibbonIconPosition = it
        }
        setDefaultIconDrawable(iconDrawable)
        initialize()
    }

    val isShimmerAnimationStarted: Boolean
        get() = valueAnimator?.isStarted ?: false

    // Must run after any change to shape or color, because the bitmaps are built once from those
    // fields and are not refreshed on their own.
    private fun initialize() {
        createAndColorShape()
        withShimmer { initializeShimmer() }
    }

    // An empty string hides the text view, which also changes the padding a later icon gets. The
    // flat shapes allow 15 characters and the folded ones 12; for example, a 20-character text on
    // a folded shape shows its first 12 characters followed by "...".
    private fun setText(text: String) {
        if (text.isEmpty()) tv_text.makeGone() else {
            tv_text.makeVisible()
            when (defaultRibbonShape) {
                RibbonShape.RIBBON_FLAT_NOTCH -> tv_text.text = text.ellipsize(15)
                RibbonShape.RIBBON_FLAT -> tv_text.text = text.ellipsize(15)
                else -> tv_text.text = text.ellipsize(12)
            }
        }
    }

    // The ints follow RibbonShape's ordinal order, which showRibbonBadge relies on. Values outside
    // 0 to 4 leave the shape and layout unchanged. The folded shapes also set the heights of both
    // root layouts and the text size.
    private fun setDefaultRibbonShape(shape: Int) {
        when (shape) {
            0 -> {
                defaultRibbonShape = RibbonShape.RIBBON_FLAT_NOTCH
                tv_text.setPadding(4F.toDpInt(context), 0, 4F.toDpInt(context), 0)

            }
            1 -> {
                defaultRibbonShape = RibbonShape.RIBBON_FLAT
                tv_text.setPadding(4F.toDpInt(context), 0, 6F.toDpInt(context), 0)
            }
            2 -> {
                defaultRibbonShape = RibbonShape.RIBBON_FOLDED_SMALL
                ll_ribbon_badge_root.apply {
                    layoutParams.height = 19F.toDpInt(context)
                }
                ll_ribbon_badge_content_root.apply {
                    layoutParams.height = 15F.toDpInt(context)
                }
                tv_text.setPadding(4F.toDpInt(context), 0, 8F.toDpInt(context), 0)
                tv_text.textSize = 9F
            }
            3 -> {
                defaultRibbonShape = RibbonShape.RIBBON_FOLDED_MEDIUM
                ll_ribbon_badge_root.apply {
                    layoutParams.height = 28F.toDpInt(context)
                }
                ll_ribbon_badge_content_root.apply {
                    layoutParams.height = 22F.toDpInt(context)
                }
                tv_text.setPadding(4F.toDpInt(context), 3F.toDpInt(context), 8F.toDpInt(context), 6F.toDpInt(context))
                tv_text.textSize = 12F
            }
            4 -> {
                defaultRibbonShape = RibbonShape.RIBBON_FOLDED_LARGE
                ll_ribbon_badge_root.apply {
                    layoutParams.height = 34F.toDpInt(context)
                }
                ll_ribbon_badge_content_root.apply {
                    layoutParams.height = 26F.toDpInt(context)
                    // The existing params are copied into LinearLayout params so that a negative
                    // right margin can be set on this shape.
                    layoutParams = LinearLayout.LayoutParams(layoutParams).apply {
                        rightMargin = (-0.5F).toDpInt(context)
                    }
                }
                tv_text.setPadding(4F.toDpInt(context), 4F.toDpInt(context), 8F.toDpInt(context), 8F.toDpInt(context))
                tv_text.textSize = 13F
            }
        }
    }

    // Values outside 0 to 2 leave the current color unchanged.
    private fun setDefaultRibbonColor(color: Int) {
        when (color) {
            0 -> defaultRibbonColor = RibbonColor.BLUE
            1 -> defaultRibbonColor = RibbonColor.YELLOW
            2 -> defaultRibbonColor = RibbonColor.RED
        }
    }

    private fun setDefaultIconPosition(position: Int) {
        when (position) {
            0 -> defaultRibbonIconPosition = RibbonIconDrawablePosition.RIGHT
            1 -> defaultRibbonIconPosition = RibbonIconDrawablePosition.LEFT
        }
    }

    // -1 is the default passed to getResourceId in init, so it means the attribute was not set.
    private fun setDefaultIconDrawable(drawableResource: Int) {
        if (drawableResource != -1) setDefaultIconDrawable(ContextCompat.getDrawable(context, drawableResource)!!)
    }

    private fun createAndColorShape() {
        iv_left_shape.setImageDrawable(BitmapDrawable(resources, getLeftBitmap()))
        ll_ribbon_badge_content_root.background = BitmapDrawable(resources, getMiddleBitmap())
        iv_right_shape.setImageDrawable(BitmapDrawable(resources, getRightBitmap()))
    }

    // Each piece's gradient starts where the previous one ended (color1 to 2, then 2 to 3, then 3
    // to 4), so the three pieces read as one continuous sweep.
    private fun getLeftBitmap(): Bitmap {
        val bitmap = when (defaultRibbonShape) {
            RibbonShape.RIBBON_FOLDED_SMALL -> getDrawable(R.drawable.asphalt_ribbon_folded_small_left).toBitmap()
            RibbonShape.RIBBON_FOLDED_MEDIUM -> getDrawable(R.drawable.asphalt_ribbon_folded_medium_left).toBitmap()
            RibbonShape.RIBBON_FOLDED_LARGE -> getDrawable(R.drawable.asphalt_ribbon_folded_large_left).toBitmap()
            RibbonShape.RIBBON_FLAT_NOTCH -> getDrawable(R.drawable.asphalt_ribbon_flat_notch_left).toBitmap()
            RibbonShape.RIBBON_FLAT -> getDrawable(R.drawable.asphalt_ribbon_flat_left).toBitmap()
        }
        return addGradient(bitmap, getGradient(bitmap.width.toFloat(), defaultRibbonColor.color1, defaultRibbonColor.color2))
    }

    // Both flat shapes share one middle drawable, and so do their right caps below.
    private fun getMiddleBitmap(): Bitmap {
        val bitmap = when (defaultRibbonShape) {
            RibbonShape.RIBBON_FOLDED_SMALL -> getDrawable(R.drawable.asphalt_ribbon_folded_small_middle).toBitmap()
            RibbonShape.RIBBON_FOLDED_MEDIUM -> getDrawable(R.drawable.asphalt_ribbon_folded_medium_middle).toBitmap()
            RibbonShape.RIBBON_FOLDED_LARGE -> getDrawable(R.drawable.asphalt_ribbon_folded_large_middle).toBitmap()
            else -> getDrawable(R.drawable.asphalt_ribbon_flat_middle).toBitmap()
        }
        return addGradient(bitmap, getGradient(bitmap.width.toFloat(), defaultRibbonColor.color2, defaultRibbonColor.color3))
    }

    private fun getRightBitmap(): Bitmap {
        val bitmap = when (defaultRibbonShape) {
            RibbonShape.RIBBON_FOLDED_SMALL -> getDrawable(R.drawable.asphalt_ribbon_folded_small_right).toBitmap()
            RibbonShape.RIBBON_FOLDED_MEDIUM -> getDrawable(R.drawable.asphalt_ribbon_folded_medium_right).toBitmap()
            RibbonShape.RIBBON_FOLDED_LARGE -> getDrawable(R.drawable.asphalt_ribbon_folded_large_right).toBitmap()
            else -> getDrawable(R.drawable.asphalt_ribbon_flat_right).toBitmap()
        }
        return addGradient(bitmap, getGradient(bitmap.width.toFloat(), defaultRibbonColor.color3, defaultRibbonColor.color4))
    }

    // Any earlier icon view is removed first, so only one icon is ever present. With the icon on
    // the right it is appended after the text; with it on the left it goes in at index 0. Padding
    // on the side next to the text is dropped only while the text is visible.
    private fun setDefaultIconDrawable(drawable: Drawable?) {
        drawable?.let {
            currentIconView?.let { old -> ll_ribbon_badge_content_root.removeView(old) }
            val iconImageView = createIconImageView(it)
            currentIconView = iconImageView
            if (defaultRibbonIconPosition == RibbonIconDrawablePosition.RIGHT) {
                ll_ribbon_badge_content_root.addView(iconImageView)
                if (tv_text.isVisible()) iconImageView.setPadding(0, 0, 4F.toDpInt(context), 0) else iconImageView.setPadding(4F.toDpInt(context), 0, 4F.toDpInt(context), 0)
            } else {
                ll_ribbon_badge_content_root.addView(iconImageView, 0)
                if (tv_text.isVisible()) iconImageView.setPadding(4F.toDpInt(context), 0, 0, 0) else iconImageView.setPadding(4F.toDpInt(context), 0, 4F.toDpInt(context), 0)
            }
        }
    }

    // The view is 12dp tall with a content-sized width, and CENTER scale type draws the drawable
    // unscaled in the middle of that box.
    private fun createIconImageView(drawable: Drawable): ImageView {
        val imageView = AppCompatImageView(context)
        val originalIconWidth = 12F.toDpInt(context)
        val margins = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, originalIconWidth).apply {
            gravity = Gravity.CENTER_VERTICAL
            bottomMargin = 1.2F.toDpInt(context)
        }
        imageView.layoutParams = margins
        imageView.setImageDrawable(drawable)
        imageView.scaleType = ImageView.ScaleType.CENTER
        return imageView
    }

    // A new ARGB_8888 bitmap of the same size receives the tinted copy, so the source bitmap stays
    // unchanged.
    private fun addGradient(originalBitmap: Bitmap, colorBitmap: LinearGradient) = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888).apply {
        updateBitmapWithShader(originalBitmap, this, colorBitmap)
    }

    // MULTIPLY combines the gradient with the pixels drawn just before, so fully transparent
    // pixels of the shape stay transparent and only the ribbon itself takes the color.
    private fun updateBitmapWithShader(originalBitmap: Bitmap, updatedBitmap: Bitmap, linearGradient: LinearGradient) {
        val width = originalBitmap.width.toFloat()
        val height = originalBitmap.height.toFloat()
        with(Canvas(updatedBitmap)) {
            drawBitmap(originalBitmap, 0F, 0F, null)
            with(Paint()) {
                shader = linearGradient
                xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
                drawRect(0F, 0F, width, height, this)
            }
        }
    }

    // showShimmer is only assigned here, so a badge built without XML attributes never shows a
    // shimmer.
    private fun updateShimmerParameters(styledAttrs: TypedArray) {
        showShimmer = styledAttrs.getBoolean(R.styleable.RibbonBadge_show_ribbon_shimmer, false)
        shimmerRepeatCount = styledAttrs.getInt(R.styleable.RibbonBadge_ribbon_shimmer_repeat_count, -1)
        shimmerAutoStart = styledAttrs.getBoolean(R.styleable.RibbonBadge_ribbon_shimmer_auto_start, true)
        shimmerDuration = styledAttrs.getInt(R.styleable.RibbonBadge_ribbon_shimmer_duration, 2000).toLong()
        shimmerRepeatDelay = styledAttrs.getInt(R.styleable.RibbonBadge_ribbon_shimmer_repeat_delay, 0).toLong()
    }

    // SRC_ATOP draws the shimmer only where the view's layer already has pixels, which keeps the
    // band inside the ribbon's outline rather than over its empty corners.
    private fun initializeShimmer() {
        paint.isAntiAlias = true
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        updateShimmerShader()
        updateShimmerValueAnimator()
        postInvalidate()
    }

    // Unlike maybeStart, this starts the shimmer even when auto start is off.
    fun start() {
        valueAnimator?.let {
            if (!it.isStarted) {
                it.start()
            }
        }
    }

    fun stop() {
        valueAnimator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }
    }

    // The shimmer rectangle extends from -2 times to 4 times the view size on each axis, so it
    // still covers the view while translated anywhere between -width and +width. The shader needs
    // the laid-out width, so it is rebuilt here.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        withShimmer {
            width.let { w ->
                height.let { h ->
                    drawRect.set(
                        (-w * 2).toFloat(),
                        (-h * 2).toFloat(),
                        (w * 4).toFloat(),
                        (h * 4).toFloat()
                    )
                    updateShimmerShader()
                    maybeStart()
                }
            }
        }
    }

    // Resumes the shimmer when the view returns to a window, since detaching cancels it.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        withShimmer { maybeStart() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        withShimmer { stop() }
    }

    // The shimmer is drawn after the children so that it lies on top of the ribbon pieces and
    // text.
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        withShimmer { drawCanvas(canvas) }
    }

    // The fraction runs from 0 to 1 over each cycle. For example, at a fraction of 0.25 on a 200px
    // wide view, the offset is -200 + 400 * 0.25 = -100px. save and restoreToCount keep the
    // translation from affecting later drawing.
    private fun drawCanvas(canvas: Canvas) {
        width.let { w ->
            val value = valueAnimator?.animatedFraction ?: 0f
            val translationX = offset(-w.toFloat(), w.toFloat(), value)
            val count = canvas.save()
            canvas.translate(translationX, 0f)
            canvas.drawRect(drawRect, paint)
            canvas.restoreToCount(count)
        }
    }

    // Linear interpolation: a percentage of 0 gives start and 1 gives end.
    private fun offset(start: Float, end: Float, percentage: Float) = start + (end - start) * percentage

    // Skipped before layout, when the size is still zero; onLayout calls it again once the size is
    // known.
    private fun updateShimmerShader() {
        if (width != 0 && height != 0) {
            val width = width.toFloat()
            @ColorInt val transparentColor = 0
            @ColorInt val shimmerColor = 0x7CFFFFFF
            val colors = intArrayOf(
                transparentColor,
                shimmerColor,
                shimmerColor,
                transparentColor
            )

            // The band is transparent over the first and last quarters, ramps up to full shimmer
            // color around the centre of the width, and fades back out by three quarters.
            val positions = floatArrayOf(
                0.25f,
                0.49f,
                0.5f,
                0.75f
            )

            val gradient = LinearGradient(0f, 0.0f, width, 0f, colors, positions, Shader.TileMode.CLAMP)
            paint.shader = gradient
        }
    }

    // An existing animator is cancelled and its listeners removed before it is replaced, and the
    // new one starts right away only if the old one was running.
    private fun updateShimmerValueAnimator() {

        var wasStarted = false
        valueAnimator?.apply {
            wasStarted = isStarted
            cancel()
            removeAllUpdateListeners()
        }

        // Because the delay is added to the duration, each cycle includes time for the pause. With
        // the defaults (delay 0, duration 2000) the range is 0 to 1 and each cycle lasts 2000 ms.
        valueAnimator = ValueAnimator.ofFloat(
                0f,
                1f + (shimmerRepeatDelay / shimmerDuration)
        )
            .apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = shimmerRepeatCount
                duration = shimmerDuration + shimmerRepeatDelay
                addUpdateListener(updateListener)
                if (wasStarted) start()
            }
    }

    // Called on layout and attach, so the shimmer starts by itself only when auto start is
    // enabled.
    private fun maybeStart() {
        valueAnimator?.let { if (!it.isStarted && shimmerAutoStart) it.start() }
    }

    // The drawable's intrinsic size gives the bitmap size, so the drawable must report a positive
    // width and height, otherwise createBitmap throws. Below Lollipop the drawable is wrapped and
    // mutated before it is drawn.
    private fun Drawable.toBitmap(): Bitmap {
        val drawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) DrawableCompat.wrap(this).mutate() else this
        return Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    private fun getGradient(width: Float, @ColorRes colorOne: Int, @ColorRes colorTwo: Int) = LinearGradient(0f, 0.0f, width, 0f, getColor(colorOne), getColor(colorTwo), Shader.TileMode.CLAMP)

    private fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

    // Throws if the resource cannot be loaded, rather than passing null on to the bitmap code.
    private fun getDrawable(@DrawableRes resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!

    // Only text of at least maxChar characters is cut; shorter text is returned unchanged.
    private fun String.ellipsize(maxChar: Int) = if (this.length < maxChar) this else "${this.substring(0, maxChar)}..."

    private inline fun withShimmer(action: () -> Unit) {
        if (showShimmer) {
            action.invoke()
        }
    }

    // Each color holds four color resources that feed the left, middle and right gradients in
    // order.
    enum class RibbonColor(@ColorRes val color1: Int, @ColorRes val color2: Int, @ColorRes val color3: Int, @ColorRes val color4: Int) {
        BLUE(R.color.asphalt_ribbon_blue_1, R.color.asphalt_ribbon_blue_2, R.color.asphalt_ribbon_blue_3, R.color.asphalt_ribbon_blue_4),
        YELLOW(R.color.asphalt_ribbon_yellow_1, R.color.asphalt_ribbon_yellow_2, R.color.asphalt_ribbon_yellow_3, R.color.asphalt_ribbon_yellow_4),
        RED(R.color.asphalt_ribbon_red_1, R.color.asphalt_ribbon_red_2, R.color.asphalt_ribbon_red_3, R.color.asphalt_ribbon_red_4)
    }

    // The declaration order must match the ints handled in setDefaultRibbonShape, because
    // showRibbonBadge passes the ordinal.
    enum class RibbonShape {
        RIBBON_FLAT_NOTCH, RIBBON_FLAT, RIBBON_FOLDED_SMALL,
        RIBBON_FOLDED_MEDIUM, RIBBON_FOLDED_LARGE
    }

    enum class RibbonIconDrawablePosition { RIGHT, LEFT }
}
