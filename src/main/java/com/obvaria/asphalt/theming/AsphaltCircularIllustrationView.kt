/*
 * Image view cropped to a circle that shows a themed illustration, chosen either by an integer XML
 * attribute read at inflation or later through setIllustration. Both paths ask AsphaltThemeManager
 * for the drawable and set it from the callback.
 */
package com.obvaria.asphalt.theming

import android.content.Context
import android.util.AttributeSet
import com.obvaria.asphalt.R
import de.hdodenhof.circleimageview.CircleImageView

class AsphaltCircularIllustrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleImageView(context, attrs) {

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.AsphaltCircularIllustrationView,
                0,
                0
            )
            val illustrationId: Int = array.getInt(
                R.styleable.AsphaltIllustrationView_illustration,
                -1
            )

            if (illustrationId != -1) {
                // The attribute value is used as an ordinal into Illustration, so 0 picks the
                // first constant, and a value past the last constant throws.
                val illustration: Illustration = Illustration.values()[illustrationId]
                AsphaltThemeManager.getIllustrationDrawable(context, illustration) {
                    setImageDrawable(it)
                }
            }
            array.recycle()
            invalidate()
        }
    }

    fun setIllustration(illustration: Illustration) {
        AsphaltThemeManager.getIllustrationDrawable(context, illustration) {
            setImageDrawable(it)
        }
    }

}
