package app.core

import android.content.Context
import java.io.IOException

/**
 * Reads the QR scanner configuration (JSON with "activities" and "timestamp") bundled with the
 * app; null when it is missing, which the scanner treats as "no configuration".
 */
object QrConfigParser {
    private const val QR_CONFIG_FILE = "qr_config.json"

    @JvmStatic
    fun getQRConfig(context: Context): String? {
        return try {
            context.assets.open(QR_CONFIG_FILE).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }
}
