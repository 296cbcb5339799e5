package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageLoadListener(private val imageView: ImageView, private val callback: ()-> Unit): ResourceReadyListener {

    /**
     * The callback runs on failure too, so the caller is told about both outcomes.
     */
    override fun onException(e: Exception?, model: Any?, target: ResourceTarget?, isFirstResource: Boolean): Boolean {

        callback()
        return true
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: ResourceTarget?, isFromMemory: Boolean, isFirstResource: Boolean): Boolean {
        // The drawable is set before the callback, so the callback sees the image in place.
        imageView.setImageDrawable(resource as Drawable?)

        callback()
        return true
    }

}
