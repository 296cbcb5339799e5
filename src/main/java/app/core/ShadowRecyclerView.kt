/*
 * A RecyclerView with the same edge shadows as ShadowNestedScrollView: onSizeChanged tiles a
 * full-width top shadow and makes a rotated bottom copy, onScrollChanged sets which edges show,
 * and dispatchDraw paints them over the children. Shadow state changes only under a vertically
 * scrolling LinearLayoutManager.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.obvaria.app.kilatrewrite.R

class ShadowRecyclerView : RecyclerView {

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
    ) : super(context, attrs, defStyleAttr)

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (width > 0 && height > 0) {
            val shadowDrawable =
                ColorResolver.resolveDrawable(context, R.drawable.widgets_scroll_top_shadow) as BitmapDrawable
            val tinyShadow = shadowDrawable.bitmap

            topShadow = Bitmap.createBitmap(width, tinyShadow.height, Bitmap.Config.ARGB_8888)
            val topCanvas = Canvas(topShadow)
            // The inclusive range draws one tile past the whole count so a partial last tile fills
            // the width; a 720 width and a 64-wide tile give 11, so 12 tiles are drawn.
            val numCanvasDraw = topCanvas.width / tinyShadow.width
            for (i in 0..numCanvasDraw) {
                topCanvas.drawBitmap(tinyShadow, i * tinyShadow.width.toFloat(), 0f, shadowPaint)
            }

            //flip
            val matrix = Matrix()
            // Rotating by 180 degrees points the gradient upward for the bottom edge.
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

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Only a LinearLayoutManager that scrolls vertically updates the flags; with any other
        // layout manager or none, they keep their last values, which are false from the start.
        super.onScrollChanged(l, t, oldl, oldt)

        (layoutManager
            ?.let { (it.takeIf { layoutManager is LinearLayoutManager } as? LinearLayoutManager)
                ?.takeIf { it.canScrollVertically() }
                ?.let {
                    // The bottom shadow also needs content scrolled past its start, as in ShadowNestedScrollView.
                    showBottomShadow =
                        canScrollVertically(1) && computeVerticalScrollOffset() > 0
                    // The top shadow appears whenever the list can still scroll back toward its
                    // start.
                    showTopShadow = canScrollVertically(-1)
            } }
            ?: Unit)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas?.run {
            if (showBottomShadow) {
                // Both strips are offset by scrollY, so they stay on the visible top and bottom
                // edges of the view.
                drawBitmap(bottomShadow, 0f, (scrollY + this@ShadowRecyclerView.height).toFloat() - (bottomShadow?.height ?: 0), shadowPaint)
            }
            if (showTopShadow) {
                drawBitmap(topShadow, 0f, scrollY.toFloat(), shadowPaint)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // There is no size check here, but onSizeChanged itself skips its work while width or
        // height is zero, so an unmeasured view just waits for its first real size change.
        if (topShadow == null) {
            onSizeChanged(width, height, width, height)
        }
    }

    /**
     * Recycling frees the pixel memory at once; setting null stops drawing a recycled bitmap
     * before the shadows are built again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topShadow?.recycle()
        topShadow = null
        bottomShadow?.recycle()
        bottomShadow = null
    }
}
