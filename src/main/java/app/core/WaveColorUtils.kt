package app.core

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * Colours the screen around the wave detail with the order's wave colour: the status bar takes the
 * colour hash (e.g. "#00AA13") so it matches the full-screen wave card.
 */
object WaveColorUtils {
    fun applyColorHash(rootView: View, colorHash: String) {
        val activity = rootView.context as? Activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = Color.parseColor(colorHash)
        }
    }
}
