/*
 * Keeps one process-wide instance that pairs a preference-manager factory with an LRU key-value
 * cache sized from the device's memory class. Every static entry point stores the given context
 * before reading persistence, because the lazy instance is built from that field on first access;
 * later contexts replace the field but never rebuild the instance.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.util.LruCache

class Analytics(application: Context) {

    companion object AnalyticsInstance {
        private lateinit var application: Context

        val persistence: Analytics by lazy {
            Analytics(application)
        }

        @JvmStatic
        fun getPreferences(name: String, application: Context) : PreferenceManager {
            this.application = application
            return persistence.storage.createPreferenceManager(name, application)
        }

        /** Stores the context the lazy instance is built with. */
        @JvmStatic
        fun init(application: Context) {
            this.application = application
        }

        @JvmStatic
        fun openCache(application: Context) : KeyValueStore2 {
            this.application = application
            return persistence.cache
        }
    }

    private val storage: PreferenceManagerFactory = PreferenceStore6(application)
    private val cache: KeyValueStore2 = VoucherProperties.LruKeyValueStore(application).apply {
        // memoryClass is in megabytes: 256 becomes 256 shl 20 = 268435456, divided by 8 to
        // 33554432.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // an eighth of the app's memory class, in bytes
        lruCache = LruCache((activityManager.memoryClass shl 10 shl 10) / 8)
    }
}
