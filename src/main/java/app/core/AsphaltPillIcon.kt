package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.obvaria.asphalt.selectionControls.AsphaltPill

/** Loads the image at path and shows it at the start of the pill, before its label. */
fun AsphaltPill.loadIcon(path: String) {
    Glide.with(context).load(path).asBitmap().into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, animation: GlideAnimation<in Bitmap>?) {
            setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, resource), null, null, null)
        }
    })
}
