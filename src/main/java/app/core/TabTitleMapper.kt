/*
 * Maps the known tab keys to display titles and passes any other key through unchanged.
 */
package app.core

object TabTitleMapper : (String) -> String {
    override fun invoke(defaultTab: String): String {
        return when (defaultTab) {
            "myvouchers" -> "My vouchers"
            "bundles" -> "Bundle offers"
            else -> defaultTab
        }
    }
}
