package app.core

import android.app.ActivityManager
import android.content.Context

private const val MB = 1024L * 1024L

/**
 * The year in which a phone with this much RAM would have been high-end, as the analytics
 * "Device Year" property; -1 when the total memory cannot be read.
 */
val Context.deviceYear: Int
    get() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalRam = memoryInfo.totalMem
        return when {
            totalRam <= 0L -> -1
            totalRam <= 192 * MB -> 2008
            totalRam <= 290 * MB -> 2009
            totalRam <= 512 * MB -> 2010
            totalRam <= 1024 * MB -> 2011
            totalRam <= 1536 * MB -> 2012
            totalRam <= 2048 * MB -> 2013
            else -> 2014
        }
    }
