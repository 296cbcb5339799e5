/*
 * Draws a check mark as a stroked three-point path and animates it being drawn in from its first
 * point over 800 ms. setPivot builds the path around the given centre, measures its length and
 * starts a ValueAnimator whose updates swap in a new dash effect and redraw the view.
 */
package app.core

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View

@SuppressLint("ViewConstructor")
class CheckmarkView(context: Context) : View(context), ValueAnimator.AnimatorUpdateListener {
    private val path: Path = Path()
    private var pivotX: Float = 0.0f
    private var pivotY: Float = 0.0f
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pathLength: Float = 0.0f

    fun setTickColor(color: Int) {
        paint.color = color
    }

    fun setTickWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun setPivot(pivotX: Float, pivotY: Float) {
        this.pivotX = pivotX
        this.pivotY = pivotY
        // Offsets are in dp multiplied by density, so the tick keeps one physical size on every
        // screen; the path runs down from left of centre and then up to the top right.
        path.moveTo(
            this.pivotX - 20.0f * context.resources.displayMetrics.density,
            this.pivotY + 3.0f * context.resources.displayMetrics.density
        )
        path.lineTo(
            this.pivotX - 7.0f * context.resources.displayMetrics.density,
            this.pivotY + 16.0f * context.resources.displayMetrics.density
        )
        path.lineTo(
            this.pivotX + 21.0f * context.resources.displayMetrics.density,
            this.pivotY - 13.0f * context.resources.displayMetrics.density
        )
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.MITER
        this.pathLength = PathMeasure(path, false).length
        // The phase runs from the path length L to 0 with on and off intervals both L, so the
        // visible part is the first L minus phase of the path: at phase L nothing shows, at L/2
        // the first half, at 0 the whole tick.
        ValueAnimator.ofFloat(this.pathLength, 0.0f).apply {
            addUpdateListener(this@CheckmarkView)
            duration = 800L
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        paint.pathEffect = DashPathEffect(
            floatArrayOf(pathLength, pathLength),
            animation.animatedValue as Float
        )
        invalidate()
    }
}
