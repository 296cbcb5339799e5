/*
 * Applies window insets to the activity's two top floating buttons. It pushes each one below the
 * system window's top inset, then consumes the insets.
 */
package app.core

import android.app.Activity
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import com.obrivia.app.R

class LocationStoreInsetsListener(private var activity: Activity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both buttons must exist in the activity layout, or the !! throws a NullPointerException.
        val fabMenu = activity.findViewById<FloatingActionButton>(R.id.fab_back_or_menu)!!
        val fabMyLocation = activity.findViewById<FloatingActionButton>(R.id.fab_my_location)!!

        val paramsMenu = fabMenu.layoutParams as ViewGroup.MarginLayoutParams
        val paramsLocation = fabMyLocation.layoutParams as ViewGroup.MarginLayoutParams
        // All four margins are replaced: left, right and bottom become 0, and top becomes the
        // inset, e.g. 63 px.
        paramsMenu.setMargins(0, insets.systemWindowInsetTop, 0, 0)
        paramsLocation.setMargins(0, insets.systemWindowInsetTop, 0, 0)

        fabMenu.layoutParams = paramsMenu
        fabMyLocation.layoutParams = paramsLocation
        // The returned copy has its system window insets set to zero.
        return insets.consumeSystemWindowInsets()
    }

}
