package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Intent
import app.core.TileItem

/**
 * Tapping the tile always opens SendActivity directly; serviceType is whatever the caller passes.
 */
class SendGogetTile(override val launcherIcon: Int, override val title: String, override val serviceType: Int) : TileItem {
    val description: Int? = R.string.viet_send_description
    override val tileLaunch: (Activity) -> Unit = { act ->
        act.startActivity(Intent(act, SendActivity::class.java))
    }
}
