package app.core

/**
 * Reads JVM system properties; a property the security manager hides reads as unset.
 */
object SystemProperties {
    @JvmStatic
    fun get(propertyName: String): String? =
        try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        }
}
