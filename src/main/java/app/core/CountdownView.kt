/*
 * Shows a mm:ss countdown in a TextView, driven by a runnable that the handler reposts every
 * second. startCountdown cancels any previous runnable before posting a new one, so only one chain
 * ticks. Each tick decrements the seconds and redraws, stopping and firing timeOutListener at
 * zero. It then reports the new count to counterUpdateListener.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView

class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    var remainingSeconds = -1L

    private val handler = Handler()
    private var tickRunnable: Runnable? = null

    var timeOutListener: () -> Unit = {}

    var counterUpdateListener:(Long) -> Unit = {}

    /**
     * The first tick runs immediately and already subtracts one, so startCountdown(5) shows 00:04
     * at once.
     */
    fun startCountdown(time: Long) {
        this.remainingSeconds = time
        tickRunnable?.let { handler.removeCallbacks(it) }
        val runnable = TickRunnable(this)
        tickRunnable = runnable
        handler.post(runnable)
    }

    /**
     * Removing the pending tick stops the reposting once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        tickRunnable?.let { handler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    private fun updateDisplay() {
        // Clamping makes a start value of 0 still end the countdown instead of counting into
        // negative numbers.
        if (remainingSeconds < 0L) remainingSeconds = 0L
        val seconds = remainingSeconds % 60
        val minutes = remainingSeconds / 60

        // For example, 125 seconds gives minutes 2 and seconds 5, shown as 02:05.
        val timeStr = String.format("%02d:%02d", minutes, seconds)
        text = timeStr

        if (remainingSeconds == 0L) {
            tickRunnable?.let { handler.removeCallbacks(it) }
            timeOutListener()
        } else {
            tickRunnable?.let { handler.postDelayed(it, 1000) }
        }
    }

    private class TickRunnable(private val owner: CountdownView) : Runnable {
        override fun run() {
            owner.remainingSeconds--
            owner.updateDisplay()
            owner.counterUpdateListener.invoke(owner.remainingSeconds)
        }
    }
}
