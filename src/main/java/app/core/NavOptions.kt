package app.core

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Navigation options as the food pages build them: launch flags (1 single top, 2 document, 4 clear
 * task) and the four transition animations (-1 = none). When a navigation runs they become the
 * navigation library's options; clearing the task pops the whole graph before the destination opens.
 */
class NavOptions internal constructor(
    val launchMode: Int,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
) {
    fun shouldLaunchSingleTop(): Boolean = launchMode and LAUNCH_SINGLE_TOP != 0

    fun shouldClearTask(): Boolean = launchMode and LAUNCH_CLEAR_TASK != 0

    fun toNavOptions(controller: NavController): androidx.navigation.NavOptions {
        val builder = androidx.navigation.NavOptions.Builder()
            .setLaunchSingleTop(shouldLaunchSingleTop())
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
        if (shouldClearTask()) {
            builder.setPopUpTo(controller.graph.id, true)
        }
        return builder.build()
    }

    class Builder {
        var launchMode: Int = 0
        /** The same launch flags under the name some pages use. */
        var flags: Int
            get() = launchMode
            set(value) {
                launchMode = value
            }
        var enterAnim: Int = -1
        var exitAnim: Int = -1
        var popEnterAnim: Int = -1
        var popExitAnim: Int = -1

        fun setClearTask(clearTask: Boolean): Builder {
            launchMode = if (clearTask) launchMode or LAUNCH_CLEAR_TASK else launchMode and LAUNCH_CLEAR_TASK.inv()
            return this
        }

        fun build(): NavOptions = NavOptions(launchMode, enterAnim, exitAnim, popEnterAnim, popExitAnim)
    }

    companion object {
        const val LAUNCH_SINGLE_TOP = 1
        const val LAUNCH_DOCUMENT = 2
        const val LAUNCH_CLEAR_TASK = 4
    }
}

fun NavController.navigate(resId: Int, args: Bundle?, navOptions: NavOptions?) {
    navigate(resId, args, navOptions?.toNavOptions(this))
}

/**
 * Navigates the graph this view belongs to; like [goTo], a failed navigation is logged and swallowed.
 */
fun View.navigateTo(resId: Int, args: Bundle? = null, navigationCallback: NavOptions? = null) {
    try {
        Navigation.findNavController(this).navigate(resId, args, navigationCallback)
    } catch (exception: Exception) {
        Logger.error(exception)
    }
}
