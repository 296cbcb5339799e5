/*
 * Glide-style listener that runs one callback when loading ends either way: on success it shows
 * the drawable itself, and it returns true from both paths.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val imageView: ImageView, private val callback: ()-> Unit): ResourceReadyListener<Any, Any> {

    override fun onException(e: Exception?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {

        callback()
        return true
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, isFromMemory: Boolean, isFirstResource: Boolean): Boolean {
        // A resource that is not a Drawable throws ClassCastException here.
        imageView.setImageDrawable(resource as Drawable?)

        callback()
        return true
    }

}
