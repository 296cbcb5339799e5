/*
 * Frame layout that inflates the full mission card into itself and declares the contract for terms
 * URL clicks.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obrivia.app.R

class MissionView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs
) {
    init {
        inflate(context, R.layout.actual_mission_card_full, this)
    }

    interface TermsAndConditionListener {
        fun onTermsUrlClick(url: String)
    }
}
