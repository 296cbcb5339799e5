package app.core

import android.content.Context
import android.support.v4.app.FragmentManager
import androidx.navigation.Navigator

/**
 * The food home's fragment navigator: support-fragment pages in the home nav host.
 */
@Navigator.Name("fragment")
class HomeNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    NavHostNavigator(context, manager, containerId)
