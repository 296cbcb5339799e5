package app.core

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/** Image view for icons and sponsor logos. */
class IconImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
