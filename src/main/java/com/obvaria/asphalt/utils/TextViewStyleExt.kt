package com.obvaria.asphalt.utils

import android.support.v4.widget.TextViewCompat
import android.widget.TextView

/**
 * After applying the style, lineSpacingExtra is read separately because applyStyle may not set
 * it.
 */
fun TextView.setStyle(themeId: Int) {
    TextViewCompat.setTextAppearance(this, themeId)

    val extraAttributesStyle = context.obtainStyledAttributes(themeId, intArrayOf(android.R.attr.lineSpacingExtra))
    // Keeps the current extra spacing when the style lacks the attribute, and the current
    // multiplier always.
    setLineSpacing(extraAttributesStyle.getDimension(0, lineSpacingExtra), lineSpacingMultiplier)
    // TypedArray must be recycled after use.
    extraAttributesStyle.recycle()
}
