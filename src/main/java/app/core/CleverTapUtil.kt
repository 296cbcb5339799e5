package app.core

import android.app.Application
import com.clevertap.android.sdk.ActivityLifecycleCallback

/**
 * CleverTap setup shared by the application and the CleverTap tracker.
 */
object CleverTapUtil {
    /**
     * Registers CleverTap's activity lifecycle tracking; safe to call more than once.
     */
    @JvmStatic
    fun init(application: Application) {
        ActivityLifecycleCallback.register(application)
    }
}
