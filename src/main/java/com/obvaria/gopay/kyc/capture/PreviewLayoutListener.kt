/*
 * Sizes the capture overlay once: on the preview container's first global layout, it unregisters
 * itself and passes the container's measured width and height, together with the frame resource,
 * to adjustPreviewWeights.
 */
package com.obvaria.gopay.kyc.capture

import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.obrivia.app.R

class PreviewLayoutListener internal constructor(private val activity: CustomCameraActivity, private val frameResId: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // here we will calculate the viewfinder height and adjust other views accordingly
        activity.findViewById<FrameLayout>(R.id.camera_preview_container).viewTreeObserver.removeOnGlobalLayoutListener(this)

        CustomCameraActivity.adjustPreviewWeights(activity, activity.findViewById<FrameLayout>(R.id.camera_preview_container).width, activity.findViewById<FrameLayout>(R.id.camera_preview_container).height, frameResId)
    }

}
