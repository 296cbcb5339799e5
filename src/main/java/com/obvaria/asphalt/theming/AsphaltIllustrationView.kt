/*
 * Plain image view counterpart of the circular variant: an integer XML attribute read once at
 * inflation, or a later setIllustration call, selects an Illustration, and AsphaltThemeManager
 * supplies the themed drawable or its placeholder.
 */
package com.obvaria.asphalt.theming

import android.support.v7.widget.AppCompatImageView

import android.content.Context
import android.util.AttributeSet
import com.obvaria.asphalt.R

class AsphaltIllustrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): AppCompatImageView(context, attrs) {

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.AsphaltIllustrationView, 0, 0)
            // -1 marks an absent attribute, and in that case the view keeps whatever image it
            // already has.
            val illustrationId: Int = array.getInt(R.styleable.AsphaltIllustrationView_illustration, -1)

            if (illustrationId != -1) {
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
