/*
 * Shows a driver's details card. It starts in a loading state with a shimmer, then fills in the
 * photo, name and vehicle number from a DriverStatusResponse and reveals the detail views. Once
 * the small photo has loaded, tapping it inflates a full-screen photo overlay onto the activity's
 * content root and fades it in over 200 ms; tapping the overlay or pressing back fades it out and
 * removes it. The overlay field is the shared state: it is non-null while an overlay is attached,
 * and onBackPress uses that to decide whether it handled the press.
 */
package com.obvaria.app.kilatrewrite.driver_otw

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.asphalt.indicators.AsphaltShimmer
import de.hdodenhof.circleimageview.CircleImageView
import app.core.ColorResolver

class DriverDetailsDisplayer(
    private val activity: Activity,
    contentView: View
) {

    /**
     * Holds the full-screen overlay from inflation until its fade-out animation ends, when it is
     * removed from the content root and set back to null.
     */
    private var vgFullScreenDriverPhoto: ViewGroup? = null
    private val tvDriverName: TextView = contentView.findViewById(R.id.tv_driver_name)
    private val rlDriverDetailContainer: RelativeLayout = contentView.findViewById(R.id.rl_driver_detail_container)
    private val llDriverContactContainer: LinearLayout = contentView.findViewById(R.id.ll_driver_contact_container)
    private val vDriverDetailDivider: View = contentView.findViewById(R.id.v_driver_action_divider)
    private val svDriverDetailLoading: AsphaltShimmer = contentView.findViewById(R.id.sv_driver_detail_loading)
    private var tvVehicleNumber: TextView = contentView.findViewById(R.id.tv_vehicle_number)
    private val civDriverPhoto: CircleImageView = contentView.findViewById(R.id.civ_driver_icon)

    /**
     * Puts the card in its loading state at construction, so the detail views stay hidden until
     * populateAndShowLayout is called.
     */
    init {
        showLoading()
    }

    /**
     * Loading is hidden only after all three fields are set, so the card appears already filled;
     * the photo load is asynchronous, so the placeholder drawable shows until the image arrives.
     */
    fun populateAndShowLayout(response: DriverStatusResponse) {
        setDriverPhoto(response)
        setDriverName(response)
        setVehicleNumber(response)
        hideLoading()
    }

    /**
     * Mirror image of showLoading: the shimmer and the three detail views always have opposite
     * visibility.
     */
    private fun hideLoading() {
        svDriverDetailLoading.visibility = View.GONE
        rlDriverDetailContainer.visibility = View.VISIBLE
        llDriverContactContainer.visibility = View.VISIBLE
        vDriverDetailDivider.visibility = View.VISIBLE
    }

    private fun showLoading() {
        svDriverDetailLoading.visibility = View.VISIBLE
        rlDriverDetailContainer.visibility = View.GONE
        llDriverContactContainer.visibility = View.GONE
        vDriverDetailDivider.visibility = View.GONE
    }

    private fun setDriverPhoto(response: DriverStatusResponse) {
        // Skips the photo load when the activity is finishing, so no image request is started for
        // an activity that is going away.
        if (!activity.isFinishing) {
            Glide.with(activity)
                    .load(response.photograph)
                    .listener(object : RequestListener<String, GlideDrawable> {
                        // A failed load removes any tap handler, so the placeholder or error image
                        // never opens the full-screen view; returning false lets Glide go on to
                        // show the error drawable.
                        override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                            civDriverPhoto.setOnClickListener(null)
                            return false
                        }

                        // Only a successfully loaded photo becomes tappable; returning false
                        // leaves Glide to set the image on the view itself.
                        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                            civDriverPhoto.setOnClickListener {
                                showFullSizeDriverPhoto(response.photograph)
                            }
                            return false
                        }

                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(ColorResolver.getDrawable(activity, R.drawable.send_rewrite_ic_driver_placeholder))
                    .error(ColorResolver.getDrawable(activity, R.drawable.send_rewrite_ic_driver_placeholder))
                    .dontAnimate()
                    .into(civDriverPhoto)
        }
    }

    private fun setVehicleNumber(response: DriverStatusResponse) {
        // Both null and an empty string hide the vehicle number entirely, rather than showing a
        // blank line.
        if (response.vehicleNumber.isNullOrEmpty()) {
            tvVehicleNumber.visibility = View.GONE
        } else {
            tvVehicleNumber.text = response.vehicleNumber
            tvVehicleNumber.visibility = View.VISIBLE
        }
    }

    private fun setDriverName(response: DriverStatusResponse) {
        tvDriverName.text = response.name
    }

    private fun showFullSizeDriverPhoto(driverPhoto: String?) {
        // The send content container is passed only for layout params, with attachToRoot false;
        // the view is then added to android.R.id.content so it covers the whole screen. Each call
        // inflates a new overlay and overwrites the field.
        vgFullScreenDriverPhoto = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_otw_full_screen_driver_photo, activity.findViewById<View>(R.id.send_activity_content_container) as ViewGroup, false) as ViewGroup
        // Starting fully transparent lets the animation below fade the overlay in from 0 to 1.
        vgFullScreenDriverPhoto?.alpha = 0f
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).addView(vgFullScreenDriverPhoto)
        // Being clickable makes the overlay take touches, so they do not reach the views
        // underneath while it is shown.
        vgFullScreenDriverPhoto?.isClickable = true
        vgFullScreenDriverPhoto?.visibility = View.VISIBLE
        vgFullScreenDriverPhoto?.animate()?.setDuration(200L)?.alpha(1f)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // The tap-to-dismiss handler is attached only after the fade-in ends, so a tap during
            // the first 200 ms does not start hiding a half-visible overlay.
            override fun onAnimationEnd(animator: Animator) {
                vgFullScreenDriverPhoto?.run {
                    setOnClickListener { hideFullScreenDriverPhoto() }
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // The large photo is loaded as the fade-in begins, with the same caching, cropping and
            // placeholder settings as the small photo.
            override fun onAnimationStart(animator: Animator) {
                if (vgFullScreenDriverPhoto != null) {
                    val requestBuilder = Glide.with(activity)
                            .load(driverPhoto)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(ColorResolver.getDrawable(activity, R.drawable.send_rewrite_ic_driver_placeholder))
                            .error(ColorResolver.getDrawable(activity, R.drawable.send_rewrite_ic_driver_placeholder))
                            .dontAnimate()

                    requestBuilder
                            .into(vgFullScreenDriverPhoto?.findViewById<View>(R.id.civ_full_screen_driver_photo) as CircleImageView)
                }
            }

        })
    }

    private fun hideFullScreenDriverPhoto() {
        // Clearing clickable first stops the overlay from handling more taps while it fades out.
        vgFullScreenDriverPhoto?.isClickable = false
        vgFullScreenDriverPhoto?.animate()?.setDuration(200L)?.alpha(0f)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // Detaching and nulling the field here, after the fade-out, is what makes onBackPress
            // return false again.
            override fun onAnimationEnd(animator: Animator) {
                vgFullScreenDriverPhoto?.visibility = View.GONE
                (activity.findViewById<View>(android.R.id.content) as ViewGroup).removeView(vgFullScreenDriverPhoto)
                vgFullScreenDriverPhoto = null
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })
    }

    /**
     * Returns true when an overlay is present and starts hiding it. The field stays non-null until
     * the fade-out ends, so a second back press within those 200 ms also returns true and restarts
     * the hide animation.
     */
    fun onBackPress(): Boolean {
        if (vgFullScreenDriverPhoto != null) {
            hideFullScreenDriverPhoto()
            return true
        }
        return false
    }

}
