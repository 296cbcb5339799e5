/*
 * A NestedScrollView that paints edge shadows over its content to hint that more can be scrolled.
 * onSizeChanged builds a full-width top shadow bitmap and a rotated bottom copy, onScrollChanged
 * decides which edges show, and dispatchDraw paints them after the children; the bitmaps are freed
 * on detach and rebuilt on attach.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import com.obvaria.app.kilatrewrite.R

class ShadowNestedScrollView : NestedScrollView {

    private var showTopShadow = false
    private var showBottomShadow = false
    private var topShadow: Bitmap? = null
    private var bottomShadow: Bitmap? = null
    private val shadowPaint = Paint()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (width > 0 && height > 0) {
            val shadowDrawable =
                ColorResolver.resolveDrawable(context, R.drawable.widgets_scroll_top_shadow) as BitmapDrawable
            val tinyShadow = shadowDrawable.bitmap

            topShadow = Bitmap.createBitmap(width, tinyShadow.height, Bitmap.Config.ARGB_8888)
            val topCanvas = Canvas(topShadow)
            // The inclusive range draws one tile past the whole count so a partial last tile
            // covers the remainder: a width of 1080 and a 100-wide tile give 10, so 11 tiles start
            // at x 0 to 1000 and the last is clipped at 1080.
            val numCanvasDraw = topCanvas.width / tinyShadow.width
            for (i in 0..numCanvasDraw) {
                topCanvas.drawBitmap(tinyShadow, i * tinyShadow.width.toFloat(), 0f, shadowPaint)
            }

            //flip
            val matrix = Matrix()
            // A 180-degree rotation turns the gradient to face upward for the bottom edge.
            matrix.postRotate(180f)
            bottomShadow = Bitmap.createBitmap(
                topShadow,
                0,
                0,
                width,
                tinyShadow.height,
                matrix,
                true
            )
        }
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Both flags start false, so no shadow appears until the first scroll; the bottom one
        // needs content below and a scroll position past zero.
        showBottomShadow =
            canScrollVertically(1) && scrollY > 0
        showTopShadow = canScrollVertically(-1)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.run {
            if (showBottomShadow) {
                // Shadows are placed in scrolled content coordinates: the bottom strip sits at
                // scrollY plus the view height minus its own height, keeping it on the visible
                // lower edge.
                drawBitmap(bottomShadow, 0f, (scrollY + this@ShadowNestedScrollView.height).toFloat() - (bottomShadow?.height ?: 0), shadowPaint)
            }
            if (showTopShadow) {
                drawBitmap(topShadow, 0f, scrollY.toFloat(), shadowPaint)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds bitmaps freed by a detach when the size is unchanged, since onSizeChanged is
        // not called again in that case.
        if (topShadow == null && width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }

    /**
     * Frees the bitmaps when leaving the window; onAttachedToWindow or onSizeChanged builds them again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topShadow?.recycle()
        topShadow = null
        bottomShadow?.recycle()
        bottomShadow = null
    }
}
