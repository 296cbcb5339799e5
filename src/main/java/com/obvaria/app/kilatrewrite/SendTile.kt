/*
 * Exposes a fixed icon, title and service type as a launcher tile whose launch action opens
 * SendActivity from the calling activity.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Intent
import app.core.TileItem

class SendTile(private val launcherIcon: Int,
               private val title: String,
               private val serviceType: Int)
    : TileItem {
    override fun getLauncherIcon(): Int = launcherIcon
    override fun getTitle(): String = title
    override fun getServiceType(): Int = serviceType
    /**
     * Always returns the same string resource, whatever the constructor was given.
     */
    fun getDescription(): Int? = R.string.send_product_description
    override fun getTileLaunch(): ((activity: Activity) -> Unit)? = { act: Activity ->
        act.startActivity(Intent(act, SendActivity::class.java))
    }

}
