package app.core

import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet

/**
 * Radio button for one cancel reason; CancelReasonDialog only recolours and unchecks children of
 * this type.
 */
class ReasonRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs)
