/*
 * Drives the toolbar's look from the app bar's vertical offset. Fully expanded, the toolbar is
 * made transparent and the colour drawable's alpha is zeroed. While scrolled, the listener works
 * out how much of the header image is gone and picks transparent or opaque styling. The
 * TimeAgoFormatter passed in is read for its current toolbar colour and background, which gate
 * each style switch, and is handed to the activity's setter methods. Views are looked up again on
 * every callback rather than cached.
 */
package com.obvaria.rewards.details

import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import app.core.TimeAgoFormatter
import com.obrivia.app.R

internal class OffsetChangeListener(private val activity: VoucherDetailsV2Activity, private val toolbarStyle: TimeAgoFormatter) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                activity.colorDrawable.alpha = 0
                activity.setToolbarTransparent(activity.findViewById(R.id.tool_bar), toolbarStyle, activity.findViewById(R.id.text_title_toolbar))
            }
            else                -> {
                // Share of the header image that has been scrolled away
                val heightOffset = -(1.0 * verticalOffset / (activity.findViewById<View>(R.id.img_voucher) as ImageView).height)
                // Alpha grows as the image scrolls past the toolbar: with image 600, toolbar 150
                // and offset -240, heightOffset is 0.4 and alpha is 255 - (600 - 150 - 240) = 45.
                val alpha = 255 - ((activity.findViewById<View>(R.id.img_voucher) as ImageView).height - (activity.findViewById<View>(R.id.tool_bar) as Toolbar).height + verticalOffset)
                when {
                    // More than the image's full height scrolled; this branch does the same as the
                    // last one.
                    heightOffset > 1                                                                    -> {
                        if (toolbarStyle.toolbarColor != com.obvaria.app.kilatrewrite.R.color.go_pin_color_white) {
                            activity.setToolbarOpaque(toolbarStyle, activity.findViewById(R.id.tool_bar))
                        }
                        activity.updateToolbarAlpha(alpha, heightOffset)
                    }
                    // Up to 30% scrolled keeps the toolbar transparent, unless the style's
                    // background already is the checkout toolbar drawable.
                    heightOffset <= 0.3f                                                                -> {
                        if (toolbarStyle.toolbarBackground != R.drawable.asphalt_checkout_bg_toolbar) {
                            activity.setToolbarTransparent(activity.findViewById(R.id.tool_bar), toolbarStyle, activity.findViewById(R.id.text_title_toolbar))
                        }
                    }
                    else                                                                                -> {
                        // Between 30% and 100% scrolled: the toolbar turns opaque unless its
                        // colour already is that white, and the alpha is then always updated.
                        if (toolbarStyle.toolbarColor != com.obvaria.app.kilatrewrite.R.color.go_pin_color_white) {
                            activity.setToolbarOpaque(toolbarStyle, activity.findViewById(R.id.tool_bar))
                        }
                        activity.updateToolbarAlpha(alpha, heightOffset)
                    }
                }
            }
        }
    }
}
