/*
 * Shows a vertical strip of letters, one TextView per section of a SectionIndexer, and reports the
 * list position of the section under the finger. The letters are rebuilt when an indexer is set on
 * a measured view, or when the height changes while an indexer is present. Sizes are fitted to the
 * height only while the text size and padding are still at their defaults. Touch down and move map
 * the y coordinate to a letter, recolour it through selectIndex and pass getPositionForSection to
 * the listener set by setSectionIndexSelected.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView

class SectionIndexBar : LinearLayout {

    /**
     * This public field is exposed directly to Java callers. Assigning it bypasses
     * setSectionAlphabetIndexer and does not rebuild the letters.
     */
    @JvmField
    var sectionIndexer: SectionIndexer? = null

    @JvmField
    val letterViews: MutableList<TextView> = mutableListOf()
    private var normalColor : Int = Color.parseColor("#000000")
    private var selectedColor : Int = Color.parseColor("#295db4")
    private var selectedIndex: Int = 0
    private var letterTextSize: Float = 0.0f
    private var letterPadding: Float = 0.0f

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        letterTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, context.resources.displayMetrics)
        letterPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.resources.displayMetrics)
        orientation = LinearLayout.VERTICAL

        attrs?.let {
            val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SectionIndexBar, 0, 0)
            normalColor = attributes.getColor(R.styleable.SectionIndexBar_normalColor, normalColor)
            selectedColor = attributes.getColor(R.styleable.SectionIndexBar_selectedColor, selectedColor)
            letterPadding = attributes.getDimension(R.styleable.SectionIndexBar_letterPadding, letterPadding.toFloat())
            letterTextSize = attributes.getDimension(R.styleable.SectionIndexBar_letterTextSize, letterTextSize)

            attributes.recycle()
        }

        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent) =
                when (event.action) {
                    // Returning true for DOWN makes the view receive the following MOVE events, so
                    // dragging keeps updating the selection.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        selectSectionAt(this@SectionIndexBar, event.y)
                        true
                    }
                    else -> false
                }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun setSectionAlphabetIndexer(indexer: SectionIndexer?) {
        sectionIndexer = indexer
        // Before the first measure nothing is built here; onSizeChanged builds the letters once
        // the height is known.
        if (measuredHeight > 0)
            rebuildLetters()
    }

    fun setSectionIndexSelected (listener : (position: Int) -> Unit) {
        onSectionSelected = listener
    }

    private var onSectionSelected : (position: Int) -> Unit = {}

    companion object {
        fun selectSectionAt(indexBar: SectionIndexBar, y: Float) {
            if (-1 != indexBar.selectedIndex) {
                // Child top and bottom are in this view's coordinates, matching the touch y.
                // Example: with letters 20px tall, y 45.7 truncates to 45, which lies in 40 until
                // 60, giving index 2.
                val selectedViewIndex = indexBar.letterViews.indexOfFirst {
                    y.toInt() in (it.top until it.bottom)
                }

                if (selectedViewIndex >= 0) {
                    indexBar.selectIndex(selectedViewIndex)

                    indexBar.sectionIndexer?.let {
                        // The letter index equals the section index because letters are added in
                        // section order.
                        indexBar.onSectionSelected(it.getPositionForSection(selectedViewIndex))
                    }
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a height change rebuilds; a width change keeps the current letters.
        if(h != oldh && sectionIndexer != null)
            rebuildLetters()
    }

    private fun rebuildLetters() {
        removeAllViews()
        letterViews.clear()
        selectedIndex = 0
        if (height > 0) {
            // Auto-sizing applies only while both values equal the built-in defaults, so sizes set
            // through XML attributes are kept. Once this code replaces them, they no longer match
            // the defaults and later rebuilds reuse them.
            if (letterTextSize == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, resources.displayMetrics) &&
                    letterPadding == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics)) {
                // Falls back to 1 when sections are missing or empty, so the division below never
                // divides by zero.
                val sectionCount = sectionIndexer?.sections?.size?.takeIf { it > 0 } ?: 1
                val slot = (height / sectionCount)
                val dividerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.displayMetrics)
                // Uses the larger 14sp text with 6dp padding when a slot fits it; otherwise the
                // text takes 70% of the slot and the padding the rest. Example: height 400 with 26
                // sections gives a slot of 15. At density 2, 12 + 28 = 40 exceeds 15, so the text
                // is 10.5px and the padding 4.5px.
                if (slot >= dividerSize + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, resources.displayMetrics)) {
                    letterTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, resources.displayMetrics)
                    letterPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, resources.displayMetrics)
                } else {
                    letterTextSize = slot * 0.7f
                    letterPadding = slot - letterTextSize
                }
            }
        }
        
        sectionIndexer?.sections?.let {
            for (s in it.indices) {
                addLetter(it[s])
            }
        }
        // Matches selectedIndex being reset to 0 above, so the first letter starts highlighted.
        letterViews.firstOrNull()?.let {
            it.setTextColor(selectedColor)
        }
    }

    private fun addLetter(letter: Any?) {
        val letterView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (letterTextSize + letterPadding).toInt())
        letterView.layoutParams = layoutParams
        letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSize)
        // A null section shows as "null" through Kotlin's Any?.toString().
        letterView.text = letter.toString()
        letterView.setTextColor(normalColor)
        // Bottom gravity puts the padding above the text.
        letterView.gravity = Gravity.BOTTOM
        addView(letterView)
        letterViews.add(letterView)
    }

    fun selectIndex(position: Int) {
        // Both indices must be within letterViews. The previous letter goes back to normalColor
        // before the new one is coloured.
        letterViews[selectedIndex].setTextColor(normalColor)
        letterViews[position].setTextColor(selectedColor)
        selectedIndex = position
    }
}
