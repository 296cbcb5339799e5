/*
 * Supplies a ShuffleItem's light, dark and service-type values from the constructor. It also holds
 * a launcher that resolves a URL through deeplinkHandler under "shuffle" and starts the first
 * intent returned.
 */
package app.core

import android.app.Activity
import android.os.Bundle

internal class ShuffleDeeplinkHandler(
    private val shuffleLight: Int,
    private val shuffleDark: Int,
    private val serviceType: Int,
    val deeplinkHandler: IntentResolver
) : ShuffleItem {

    override fun getShuffleLight(): Int = shuffleLight

    override fun getShuffleDark(): Int = shuffleDark

    override fun getServiceType(): Int = serviceType

    /**
     * Nothing starts when the resolver returns null or an empty result; only the first intent is
     * used.
     */
    private val shuffleLauncher: (activity: Activity, url: String) -> Unit = { activity, url ->

        val uri = deeplinkHandler.resolveIntents("shuffle", activity, url, Bundle())
        val intent = uri?.firstOrNull()

        if (uri != null && intent != null) {
            activity.startActivity(intent)
        }
    }
}
