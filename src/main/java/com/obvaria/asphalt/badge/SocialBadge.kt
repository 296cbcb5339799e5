/*
 * LinearLayout badge with two modes: two circular avatars loaded with Glide plus a label, or a
 * single drawable icon plus a label. Each mode sets the label text, its sp size and colour, and a
 * fixed dp width, so the last mode called decides these values. All image loads use one Glide
 * RequestManager that is bound to the construction context.
 */
package com.obvaria.asphalt.badge

import android.support.v4.content.ContextCompat

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import de.hdodenhof.circleimageview.CircleImageView
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt

class SocialBadge @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val glideRequestManager = Glide.with(context)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.asphalt_social_avatar_badge, this, true)
    }

    /**
     * Avatar mode uses a 12sp white label and a 271dp width, compared with 10.5sp, black_100 and
     * 236dp in icon mode.
     */
    fun showAvatarBadge(firstAvatar: String, secondAvatar: String, text: String = "") {
        findViewById<FrameLayout>(R.id.fl_avatar_container).makeVisible()
        setAvatar(firstAvatar, secondAvatar)
        setBadgeText(text)
        setBadgeTextSize(12f)
        setBadgeTextColor(R.color.asphalt_white)
        setWidth(271f.toDpInt(context))
    }

    fun showIconBadge(icon: Int, text: String = "") {
        setIcon(icon)
        setBadgeText(text)
        setBadgeTextSize(10.5f)
        setBadgeTextColor(R.color.asphalt_black_100)
        setWidth(236f.toDpInt(context))
    }

    private fun setAvatar(firstAvatar: String, secondAvatar: String) {
        setAvatar(url = firstAvatar, imageView = findViewById<CircleImageView>(R.id.iv_first_avatar))
        setAvatar(url = secondAvatar, imageView = findViewById<CircleImageView>(R.id.iv_second_avatar))
    }

    /**
     * A non-blank URL loads with the placeholder shown while loading and on error. A blank URL
     * loads the placeholder drawable directly, with no URL request.
     */
    private fun setAvatar(url: String, imageView: ImageView) {
        if (url.isBlank().not()) {
            glideRequestManager
                .load(url)
                .placeholder(R.drawable.asphalt_image_placeholder)
                .error(R.drawable.asphalt_image_placeholder)
                .into(imageView)
        } else {
            Glide.with(imageView.context)
            glideRequestManager
                .load(R.drawable.asphalt_image_placeholder)
                .into(imageView)
        }
    }

    /**
     * icon is a drawable resource id, resolved with the view's context.
     */
    private fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.iv_icon).makeVisible()
        findViewById<ImageView>(R.id.iv_icon)
            .setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    private fun setBadgeText(text: String) {
        // Blank text hides the label, so text from an earlier call does not stay visible.
        if (text.isBlank().not()) {
            findViewById<TextView>(R.id.tv_badge_text).makeVisible()
            findViewById<TextView>(R.id.tv_badge_text).text = text
        } else {
            findViewById<TextView>(R.id.tv_badge_text).visibility = View.GONE
        }
    }

    private fun setBadgeTextSize(size: Float) {
        // Sizes are in sp, so they scale with the user's font-size setting.
        findViewById<TextView>(R.id.tv_badge_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    private fun setBadgeTextColor(color: Int) {
        findViewById<TextView>(R.id.tv_badge_text).setTextColor(ContextCompat.getColor(context, color))
    }

    private fun setWidth(width: Int) {
        // The existing params are changed in place and then reassigned so that layout runs again.
        // This requires the view to already have layout params.
        setLayoutParams(layoutParams.apply { this.width = width })
    }

}
