/*
 * Shows a driver's profile photo in a list row. The callback turns any incoming drawable into a
 * bitmap and wraps it as a rounded drawable. Glide then loads the driver's image URL as a bitmap,
 * without animation, into the row's circular image view. The loaded photo is rounded the same way
 * before it is shown.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.Target
import com.obrivia.app.R
import de.hdodenhof.circleimageview.CircleImageView

class DriverViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

  inner class DriverImageCallback(
    private val item: DriverDetailsOrderSummaryItem
  ) : Function1<Drawable, Unit> {
    override fun invoke(drawable: Drawable) {
      val res = view.resources
      val w = drawable.intrinsicWidth
      val h = drawable.intrinsicHeight
      val image = if (drawable !is BitmapDrawable) {
        val bounds = drawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // Non-bitmap drawables are drawn into a new ARGB bitmap of their intrinsic size. Their
        // bounds are stretched to that bitmap for the draw and then restored, so the drawable's
        // own layout is left unchanged.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
          drawable.setBounds(0, 0, w, h)
          drawable.draw(Canvas(it))
          drawable.setBounds(left, top, right, bottom)
        }
      } else {
        if (w == drawable.intrinsicWidth && h == drawable.intrinsicHeight) {
          drawable.bitmap
        } else {
          Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
        }
      }
      // One rounded drawable serves as both placeholder and error image. The incoming drawable
      // stays visible while Glide loads and remains if the load fails.
      val roundedPlaceholder = DialogParams.createRoundedDrawable(res, image)
      val driverImage = view.findViewById<CircleImageView>(R.id.driver_image)
      Glide.with(driverImage.context)
        .load(item.driverDetails.profileImageUrl)
        .asBitmap()
        .centerCrop()
        .dontAnimate()
        .placeholder(roundedPlaceholder)
        .error(roundedPlaceholder)
        .into(object : ImageViewBitmapTarget(view.findViewById<CircleImageView>(R.id.driver_image)) {
          // Glide delivers the decoded bitmap here, and it is handed to setBitmap so it gets the
          // same rounding as the placeholder.
          override fun onResourceReady(resource: Any?, glideAnimation: GlideAnimation<in Any?>?) {
            setBitmap(resource as Bitmap)
          }

          override fun setBitmap(resource: Bitmap) {
            val image = DialogParams.createRoundedDrawable(
              itemView.resources,
              resource
            )
            view.findViewById<CircleImageView>(R.id.driver_image).setImageDrawable(image)
          }
        } as Target<Bitmap>)
    }
  }

}
