package app.core

/**
 * Navigation types the food activities name through this holder.
 */
object NavSupport {
    /** A fragment that hosts a navigation graph and hands out its controller. */
    interface NavHost : androidx.navigation.NavHost
}
