/*
 * Draws a card outline with semicircular bites cut into its edges and, under a measured anchor
 * child, a dashed line across the card. After inflation, a one-shot layout listener measures where
 * the anchor child ends. updateAnchor stores that bottom edge, builds a new outline with
 * createCardPath and assigns it to the inherited path. Once an anchor height is known, the outline
 * gains a notch on each side at that height, and dispatchDraw strokes the dashed line between the
 * two notches on top of the children. cardElevation, cornerRadius and path come from ShadowLayout.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class CalloutView(context: Context, attributes : AttributeSet?) : ShadowLayout(context, attributes) {

    /**
     * Bottom edge of the anchor child in this view's coordinates. While it stays 0, the side
     * notches and the dashed line are both skipped.
     */
    private var anchorBottom: Float = 0.0f
    private val cornerRadius2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.displayMetrics)
    private val notchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.displayMetrics)
    /**
     * Diameter of each notch. notchStep adds one notchRadius of gap, so at density 1 the notches
     * are 20px wide and repeat every 30px.
     */
    private val notchWidth = cornerRadius2 * 2.0f
    private val notchStep = notchWidth + notchRadius
    private val dashedPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var anchorViewId:Int = 0

    init {
        strokePaint.color = Color.parseColor("#929292")
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
        strokePaint.pathEffect = DashPathEffect(floatArrayOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, resources.displayMetrics),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.displayMetrics)), 0.0f)

        val attributes = context.obtainStyledAttributes(attributes, R.styleable.CalloutView, 0, 0)
        // When the attribute is absent this is NO_ID, which turns off the anchor lookup and the
        // dashed line.
        anchorViewId = attributes.getResourceId(R.styleable.CalloutView_anchorView, View.NO_ID)

        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (anchorViewId != View.NO_ID) {
            val view = findViewById<View>(anchorViewId)

            // Runs after layout, when the anchor's position and this view's size are final. The
            // listener removes itself, so this path is computed only once from here.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    else
                        viewTreeObserver.removeGlobalOnLayoutListener(this)
                    updateAnchor(view)
                }
            })
        }
    }

    fun updateAnchor(view: View?) {
        val coordinates = Rect()
        // With a null view the Rect stays empty, so anchorBottom becomes 0 and the outline is
        // built without side notches.
        view?.getDrawingRect(coordinates)
        // The drawing rect is in the child's own coordinates. Shifting it by every parent offset
        // up to this view gives its bottom in this view's space.
        view?.let { offsetDescendantRectToMyCoords(it, coordinates) }
        anchorBottom = coordinates.bottom.toFloat()
        path = createCardPath()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)

        // Drawn after the children, so the dashed line lies over them.
        if (anchorViewId != View.NO_ID && anchorBottom != 0.0f && canvas != null)
            canvas.drawPath(dashedPath, strokePaint)
    }

    override fun createCardPath() : Path {
        val left = cardElevation / 2.0f
        val right = width - (cardElevation / 2.0f)
        val bottom = height - cardElevation
        val arcMid = notchRadius * 2

        /* Calculate how many notches we can have */
        val notchCount = ((right - left - 2 * cornerRadius - arcMid) / notchStep).toInt()

        val path = Path()
        var x = left + cornerRadius /* Top-left corner */

        // Top-left corner
        path.moveTo(x, 0.0f)
        path.quadTo(left, 0.0f, left, cornerRadius)

        // Left side
        path.lineTo(left, (bottom / 2.0f - notchWidth) + cornerRadius)
        if (anchorBottom != 0.0f) {
            dashedPath.moveTo(left + cornerRadius2, anchorBottom + cornerRadius2)
            dashedPath.lineTo(right - cornerRadius2, anchorBottom + cornerRadius2)
            // Start 270 with sweep 180 runs from the top of the oval through its rightmost point,
            // cutting a half circle into the card. arcTo joins it to the current point with a
            // straight line. The dashed line sits at the notch centre, anchorBottom +
            // cornerRadius2.
            path.arcTo(RectF(left - cornerRadius2, anchorBottom, left + cornerRadius2, anchorBottom + notchWidth), 270f, 180f)
        }

        path.lineTo(left, bottom - cornerRadius)
        path.quadTo(left, bottom, left + cornerRadius, bottom)

        // Bottom side
        x = left + cornerRadius + arcMid
        for (i in 1..notchCount) {
            // Each arc starts at its left end and sweeps over its top, so the bite goes up into
            // the card while the path moves rightward.
            path.arcTo(RectF(x, bottom - cornerRadius2, x + notchWidth, bottom + cornerRadius2), 180f, 180f)
            x += notchWidth + notchRadius
        }
        path.lineTo(right - cornerRadius, bottom)
        path.quadTo(right, bottom, right, bottom - cornerRadius)

        // Right side
        if (anchorBottom != 0.0f)
            // Start 90 with sweep 180 goes from the bottom through the leftmost point to the top,
            // mirroring the left notch while the path climbs.
            path.arcTo(RectF(right - cornerRadius2, anchorBottom, right + cornerRadius2, anchorBottom + notchWidth), 90f, 180f)

        path.lineTo(right, cornerRadius)
        path.quadTo(right, 0f, right - cornerRadius, 0f)

        // Top side
        x = right - cornerRadius - arcMid - 2 * notchRadius
        for (i in 1..notchCount) {
            // Start 0 with sweep 180 goes from the right end under the bottom to the left end, so
            // the bite dips into the card as the path moves left.
            path.arcTo(RectF(x, -cornerRadius2, x + notchWidth, +cornerRadius2), 0f, 180f)
            x -= notchWidth + notchRadius
        }
        return path
    }
}
