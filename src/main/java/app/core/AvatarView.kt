package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Round avatar: shows its image when one is set, otherwise the initials of [setText] (only the
 * first letter when [useSingleLetter]) on a circle of [paintColor].
 */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private var text: String = ""
    private var letterCount = 0

    var useSingleLetter: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var paintColor: Int
        get() = circlePaint.color
        set(value) {
            circlePaint.color = value
            invalidate()
        }

    /** Shows the initials of [text] in place of the image. */
    fun setText(text: String) {
        this.text = text
        letterCount = 0
        setImageDrawable(null)
    }

    /** Shows the first [letterCount] characters of [text] as they are, in place of the image. */
    fun setText(text: String, letterCount: Int) {
        setText(text)
        this.letterCount = letterCount
        invalidate()
    }

    fun setAvtarBackgroundColor(color: Int) {
        paintColor = color
    }

    /** Colours the initials with the colour resource [colorRes]. */
    fun setTextColor(colorRes: Int) {
        textPaint.color = ColorResolver.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val initials = initials()
        if (drawable != null || initials.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        val radius = Math.min(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
        textPaint.textSize = radius * 0.8f
        canvas.drawText(initials, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    }

    private fun initials(): String {
        val words = text.trim().split(" ").filter { it.isNotEmpty() }
        return when {
            words.isEmpty() -> ""
            letterCount > 0 -> text.trim().take(letterCount)
            useSingleLetter || words.size == 1 -> words[0].substring(0, 1).toUpperCase()
            else -> (words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase()
        }
    }
}
