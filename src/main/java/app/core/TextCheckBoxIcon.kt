package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

/** Loads the image at path and shows it widthDp wide, keeping its aspect, at the start of the check box's text. */
fun TextCheckBox.loadIcon(path: String, widthDp: Int) {
    val widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    Glide.with(context).load(path).asBitmap().into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, animation: GlideAnimation<in Bitmap>?) {
            val icon = BitmapDrawable(resources, resource)
            icon.setBounds(0, 0, widthPx, if (resource.width > 0) resource.height * widthPx / resource.width else widthPx)
            setCompoundDrawables(icon, null, null, null)
        }
    })
}
