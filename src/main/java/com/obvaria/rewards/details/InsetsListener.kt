/*
 * Window-insets listener that pads the toolbar's top by the top system window inset.
 */
package com.obvaria.rewards.details

import android.support.v7.widget.Toolbar
import android.view.View
import android.support.v4.view.WindowInsetsCompat
import app.core.WindowInsetsListener
import com.obrivia.app.R

internal class InsetsListener(private val activity: VoucherDetailsV2Activity) : WindowInsetsListener {
    override fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (activity.findViewById<View>(R.id.tool_bar) as Toolbar).setPaddingRelative(0, insets.systemWindowInsetTop, 0, 0)
        // Returns the insets with their system part consumed, so later handlers see no system
        // inset.
        return insets.consumeSystemWindowInsets()
    }
}
