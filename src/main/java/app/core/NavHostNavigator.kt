package app.core

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Fragment navigator for a nav host whose pages are support fragments: each destination's fragment
 * replaces the one in [containerId]; every page after the first goes on the back stack.
 */
@Navigator.Name("fragment")
open class NavHostNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination(): FragmentNavigator.Destination = FragmentNavigator.Destination(this)

    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val fragment = Fragment.instantiate(context, destination.className, args)
        val transaction = manager.beginTransaction()
        if (navOptions != null) {
            transaction.setCustomAnimations(
                Math.max(navOptions.enterAnim, 0), Math.max(navOptions.exitAnim, 0),
                Math.max(navOptions.popEnterAnim, 0), Math.max(navOptions.popExitAnim, 0)
            )
        }
        val first = manager.fragments.isEmpty()
        transaction.replace(containerId, fragment)
        transaction.setPrimaryNavigationFragment(fragment)
        if (!first) {
            transaction.addToBackStack(destination.id.toString())
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        return destination
    }

    override fun popBackStack(): Boolean = manager.popBackStackImmediate()
}
