package app.core

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

/**
 * Watches the external image store while registered and calls onScreenshot when a new image
 * whose path or name mentions "screenshot" shows up.
 */
class ScreenShotContentObserver(
    handler: Handler,
    private val contentResolver: ContentResolver,
    private val onScreenshot: () -> Unit
) : ContentObserver(handler) {

    fun register() {
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this)
    }

    fun unregister() {
        contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        if (uri != null && isScreenshot(uri)) {
            onScreenshot()
        }
    }

    private fun isScreenshot(uri: Uri): Boolean {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val path = cursor.getString(0) ?: ""
                val name = cursor.getString(1) ?: ""
                return path.contains("screenshot", true) || name.contains("screenshot", true)
            }
        }
        return false
    }
}
