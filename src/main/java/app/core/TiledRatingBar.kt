/*
 * A rating bar that rebuilds each bitmap layer of its progress drawable as a horizontally
 * repeating tile: one star with padding on each side. Only the progress and secondaryProgress
 * layers are clipped to the rating. The first bitmap seen after a drawable is set becomes the base
 * tile. Measuring and touch handling both use that base tile's width plus the padding as the
 * stride. Ratings are rounded up to whole stars and kept within max, the step size is fixed at
 * 0.01, and changing tilePadding rebuilds the tiles.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.support.v7.graphics.drawable.DrawableWrapper
import android.support.v7.widget.AppCompatRatingBar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

open class TiledRatingBar @JvmOverloads constructor(context: Context,
                               attrs: AttributeSet? = null,
                               defStyleAttr: Int = 0) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    @SuppressLint("NewApi")
    private fun wrapDrawable(drawable: Drawable, clipToRating: Boolean): Drawable {
        var drawable = drawable
        while (drawable !is DrawableWrapper) {
            if (drawable is LayerDrawable) {
                return tileLayers(drawable)
            }
            if (drawable is BitmapDrawable) {
                return tileBitmapDrawable(drawable, clipToRating)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || drawable !is VectorDrawable) {
                return drawable
            }
            // Vector drawables are rasterised first and then tiled like bitmaps
            drawable = drawable.toBitmapDrawable()
        }
        return wrapWrappedDrawable(drawable as DrawableWrapper, clipToRating)
    }

    @SuppressLint("RestrictedApi")
    private fun wrapWrappedDrawable(wrapper: DrawableWrapper, clipToRating: Boolean): Drawable {
        wrapper.wrappedDrawable?.let {
            wrapper.wrappedDrawable = wrapDrawable(it, clipToRating)
        }
        return wrapper
    }

    private fun tileLayers(drawable: LayerDrawable): LayerDrawable {
        // Layers are wrapped in index order, so the bitmap in the lowest layer sets baseTile. The
        // background layer stays unclipped.
        val layers = Array<Drawable?>(drawable.numberOfLayers, { i ->
            val id = drawable.getId(i)
            wrapDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress ||
                            id == android.R.id.secondaryProgress)
        })
        // Ids are copied over so ProgressBar still finds the progress layers by android.R.id.
        return LayerDrawable(layers).also {
            layers.indices.forEach { i -> it.setId(i, drawable.getId(i)) }
        }
    }

    private fun tileBitmapDrawable(drawable: BitmapDrawable, clipToRating: Boolean): Drawable {
        // getAndSet clears the flag raised in setProgressDrawable, so only the first bitmap after
        // each new drawable replaces baseTile.
        if (!this::baseTile.isInitialized || baseTileCaptured.getAndSet(false)) {
            baseTile = drawable.bitmap
        }
        // A 24 px star with padding 4 to 6 gives a 34 px tile; fractional widths are truncated.
        val bitmap = createTiledBitmap(drawable.bitmap, tilePadding)
        // The shader repeats the tile sideways and stretches its edge rows vertically. It keeps
        // the source colour filter inside a shape with corner radius 5.
        val drawableClone = ShapeDrawable(RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null)).apply {
            paint.shader = BitmapShader(bitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            paint.colorFilter = drawable.paint.colorFilter
            intrinsicHeight = bitmap.height
        }
        return if (clipToRating) {
            // Clipped from the start edge, so the visible width follows the layer's level as set
            // from progress.
            ClipDrawable(drawableClone, Gravity.START, ClipDrawable.HORIZONTAL)
        } else {
            drawableClone
        }
    }

    private fun Drawable.toBitmapDrawable() : BitmapDrawable {
        // Draws at intrinsic size; a vector with no positive intrinsic width or height makes
        // createBitmap throw.
        val newBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        return BitmapDrawable(resources, newBitmap).also {
            it.setBounds(0, 0, canvas.width, canvas.height)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
    }
    private lateinit var baseTile: Bitmap
    private val baseTileCaptured = AtomicBoolean(false)
    private var sourceDrawable: Drawable? = null
    /**
     * Width of one star tile, e.g. 24 + 4 + 6 = 34.
     */
    private val tileStride: Float get() {
        return baseTile.width + tilePadding.first + tilePadding.second
    }

    /**
     * Changing the padding rebuilds the tiles from the last drawable given to setProgressDrawable.
     */
    var tilePadding: Pair<Float, Float> by Delegates.observable(0f to 0f, { _, _, _ ->
        (sourceDrawable ?: progressDrawable)?.let { setProgressDrawable(it) }
    })

    override fun setProgressDrawable(drawable: Drawable) {
        // The super constructor calls this before this class's fields exist; init wraps it later.
        @Suppress("SENSELESS_COMPARISON")
        if (baseTileCaptured == null) {
            super.setProgressDrawable(drawable)
            return
        }
        // Keeps the unwrapped drawable so a padding change can rebuild from it rather than from
        // already tiled layers.
        sourceDrawable = drawable
        baseTileCaptured.set(true)
        // The wrapped result must be a LayerDrawable or the cast throws.
        super.setProgressDrawable(wrapDrawable(drawable, false) as LayerDrawable)
    }

    @Synchronized override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Until a bitmap tile exists the normal rating bar measurement is used; afterwards 5 stars
        // of stride 34 ask for 170 px wide and the tile's height.
        if (this::baseTile.isInitialized) {
            setMeasuredDimension(resolveSizeAndState(
                    (tileStride * numStars).toInt(),
                    widthMeasureSpec, 0),
                    resolveSizeAndState(baseTile.height, heightMeasureSpec, 0))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    // A press that lands in the padding beside any star tile is consumed here
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.run {
                    // Only the press itself is checked; moves and releases go to the superclass as
                    // usual.
                    this.actionMasked == MotionEvent.ACTION_DOWN &&
                            if (numStars > 0) {
                                val firstRange = 0f..tilePadding.first
                                val secondRange =
                                        tilePadding.first + baseTile.width..tileStride
                                (1..numStars).any {
                                    getStarRange(firstRange, it).contains(x) ||
                                            getStarRange(secondRange, it).contains(x)
                                }
                            } else {
                                super.onTouchEvent(this)
                            }
                } == true) {
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun getStarRange(pl: ClosedFloatingPointRange<Float>, i: Int): ClosedFloatingPointRange<Float> {
        // Shifts a range from the first tile by one stride per star, e.g. star 3 adds 68.
        val offset = (i - 1) * tileStride
        return pl.start + offset..pl.endInclusive + offset
    }

    private fun createTiledBitmap(bitmap: Bitmap, padding: Pair<Float, Float>)
            = with(Bitmap.createBitmap(
            (bitmap.width + padding.first + padding.second).toInt(),
            bitmap.height,
            Bitmap.Config.ARGB_8888)) {
        // The star is drawn at the left padding, and the right padding stays transparent.
        Canvas(this).drawBitmap(bitmap, padding.first, 0f, null)
        this
    }

    override fun setRating(value: Float) {
        // Rounds up first, then limits to 0..max, so 2.1 becomes 3 and 7 with max 5 becomes 5.
        super.setRating(ceilToFloat(value).clamp(0f to max.toFloat()))
    }

    /**
     * Ignored, so the 0.01 step set in init stays.
     */
    override fun setStepSize(stepSize: Float) {
        //Do Nothing
    }

    companion object {
        @JvmStatic
        fun ceilToFloat(d: Float): Float {
            // Rounds through double, e.g. 2.01 gives 3.0 and 4.0 stays 4.0.
            return Math.ceil(d.toDouble()).toFloat()
        }
    }

    init {
        // Set through super because this class's override ignores step sizes.
        super.setStepSize(0.01f)
        // A drawable set by the super constructor is wrapped now that the fields exist.
        progressDrawable?.let { setProgressDrawable(it) }
    }
}
