/*
 * A home tile whose getters return its constructor values and whose launch opens SendActivity,
 * with a description resource that is fixed whatever the inputs.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Intent
import app.core.TileItem

class SendGogetTile(private val launcherIcon: Int, private val title: String, private val serviceType: Int) : TileItem {
    override fun getLauncherIcon(): Int = launcherIcon
    override fun getTitle(): String = title
    override fun getServiceType(): Int = serviceType
    val description: Int? = R.string.viet_send_description
    override fun getTileLaunch(): (Activity) -> Unit = { act ->
        act.startActivity(Intent(act, SendActivity::class.java))
    }
}
