package app.core

import android.os.SystemClock

/**
 * Runs a block on the calling thread and answers its result, or null when the block throws or
 * takes longer than the given number of milliseconds, so callers can fall back to something
 * simpler.
 */
object SafeExecutor {
    fun <T> execute(block: () -> T, timeoutMillis: Long): T? {
        val start = SystemClock.uptimeMillis()
        return try {
            val result = block()
            if (SystemClock.uptimeMillis() - start > timeoutMillis) null else result
        } catch (e: Exception) {
            null
        }
    }
}
