/*
 * Turns the device's installed packages into app entries, optionally narrowed to and customized by
 * an override map. The package list is read once per iterator() call, and each entry is built only
 * when the iterator reaches it. createAppEntry takes an icon and label from the override when one
 * is given. Otherwise it asks the package manager through queryApplication, and a failed lookup
 * falls back to an empty drawable or empty string.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

class InstalledApps(
    private val context: Context,
    private val infoOverrides: Map<String, InfoOverride>?,
    private val identifier: Map<String, String>,
) : RideStopIterable {

    override fun iterator(): MutableIterator<AppInfo> {
        val packages = context.packageManager
            .getInstalledPackages(0)
            .asSequence()
        // With a map present, only packages that are its keys pass, so an empty map yields no
        // entries. A package with no identifier entry gets "" as its key.
        return packages
            .map { packageInfo -> packageInfo.packageName }
            // Without overrides every installed package is listed.
            .filter { name -> infoOverrides?.keys?.contains(name) ?: true }
            .map { name ->
                createAppEntry(name, infoOverrides?.get(name), identifier[name] ?: "")
            }
            .iterator()
            // Java's Iterable asks for a MutableIterator; this one stays read-only.
            .let { entries -> object : MutableIterator<AppInfo>, Iterator<AppInfo> by entries {
                override fun remove() = throw UnsupportedOperationException() } }
    }

    private fun createAppEntry(
        packageName: String,
        infoOverride: InfoOverride?,
        identityKey: String
    ): TextShareItem {
        // Icon and label each call queryApplication separately, so an entry with no overrides
        // costs two getApplicationInfo lookups.
        return TextShareItem(
            packageName,
            infoOverride?.iconOverride
                ?: queryApplication(context.packageManager, packageName) { pm, appInfo ->
                    pm.getApplicationIcon(appInfo)
                } ?: EmptyDrawable(),
            identityKey,
            infoOverride?.nameOverride
                ?: queryApplication(context.packageManager, packageName) { pm, appInfo ->
                    pm.getApplicationLabel(appInfo).toString()
                } ?: ""
        )
    }

    /**
     * Any exception from the lookup or from blk, such as NameNotFoundException for a package
     * removed after listing, becomes null so the caller's fallback applies.
     */
    private fun <T> queryApplication(
        packageManager: PackageManager,
        pkgName: String,
        blk: (PackageManager, ApplicationInfo) -> T?
    ): T? {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(pkgName, 0)
            applicationInfo?.let { blk(packageManager, it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * size is declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    data class InfoOverride(
        val iconOverride: Drawable? = null,
        val nameOverride: String? = null,
    ) {
        /** Size step the caller gave for this app's item; 0 when not given. */
        var size: Int = 0

        /**
         * Only the icon is set here; nameOverride stays null, so the label still comes from the
         * package manager.
         */
        constructor(drawable: Drawable?, size: Int) : this(iconOverride = drawable) {
            this.size = size
        }
    }

}
