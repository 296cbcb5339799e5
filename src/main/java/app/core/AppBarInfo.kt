package app.core

/**
 * Header of a restaurant screen: the restaurant's image, its name as the title, and whether it is
 * open for orders.
 */
data class AppBarInfo(val imageUrl: String?, val title: String, val isOpen: Boolean)
