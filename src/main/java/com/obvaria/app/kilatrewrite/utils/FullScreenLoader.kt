/*
 * Adds and removes a full-screen loading overlay on an Activity. showFullScreenLoader inflates the
 * loader layout into the android.R.id.content view group. hideFullScreenLoader removes the view
 * found by full_screen_loader_root, and isFullScreenLoaderVisible reports whether that view
 * currently exists.
 */
package com.obvaria.app.kilatrewrite.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.kilatrewrite.R

internal fun hideFullScreenLoader(activity: Activity) {
    val viewGroup = activity.findViewById<View>(android.R.id.content) as ViewGroup
    viewGroup.removeView(activity.findViewById(R.id.full_screen_loader_root))
}

internal fun showFullScreenLoader(activity: Activity) {
    LayoutInflater
        .from(activity)
        .inflate(
            R.layout.send_rewrite_full_screen_loader,
            activity.findViewById<View>(android.R.id.content) as ViewGroup,
            true
        )
}

internal fun isFullScreenLoaderVisible(activity: Activity) = activity.findViewById<ViewGroup?>(R.id.full_screen_loader_root) != null
