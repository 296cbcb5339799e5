package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Banner for an expired or completed mission; its child views are looked up once and cached. */
class MissionStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewCache = HashMap<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }

    interface MissionStatusListener {
        fun onNotifyMeClicked()

        fun onCheckOtherMissionsClicked()
    }
}
