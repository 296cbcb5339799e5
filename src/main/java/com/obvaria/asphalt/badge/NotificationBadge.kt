/*
 * LinearLayout badge that inflates a notification text view into itself and styles it as SMALL or
 * REGULAR, with or without a white stroke. All styling goes through showBadge: it first sets the
 * text appearance, then swaps the container background, and the stroke is painted onto that new
 * drawable. Construction applies the small, unstroked style first, and XML attributes may then
 * override it.
 */
package com.obvaria.asphalt.badge

import android.support.v4.widget.TextViewCompat

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpInt

class NotificationBadge @JvmOverloads constructor(

        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class BadgeType { REGULAR, SMALL }

    init {
        this.gravity = Gravity.CENTER
        LayoutInflater.from(context)
            .inflate(R.layout.asphalt_notification_badge, this, true)
        // This is the look for badges built in code or without attributes, because the block below
        // runs only when attrs is non-null.
        showBadge(BadgeType.SMALL)
        if (attrs != null) {
            val values = context.obtainStyledAttributes(attrs, R.styleable.NotificationBadge, 0, 0)
            val text = values.getString(R.styleable.NotificationBadge_notification_text)
            // badge_type 0 maps to SMALL and 1 to REGULAR. For example, a value of 2 matches no
            // branch, so the small style from the constructor stays and show_stroke is ignored.
            val badgeType = values.getInt(R.styleable.NotificationBadge_badge_type, 0)
            val showStroke = values.getBoolean(R.styleable.NotificationBadge_show_stroke, false)
            text?.let { setNotificationText(it) }
            when (badgeType) {
                0 -> showBadge(BadgeType.SMALL, showStroke)
                1 -> showBadge(BadgeType.REGULAR, showStroke)
            }
            values.recycle()
            invalidate()
        }
    }

    /**
     * Both defaults give the small, unstroked badge. The order is required because the stroke step
     * replaces the background that setStrokeColor then edits.
     */
    fun showBadge(badgeType: BadgeType = BadgeType.SMALL, showStroke: Boolean = false) {
        setNotificationBadgeType(badgeType)
        showNotificationBadgeStroke(showStroke, badgeType)
    }

    /**
     * The text view is made visible before its text is set, and this class never hides it again.
     */
    fun setNotificationText(notificationText: String) {
        findViewById<TextView>(R.id.tv_notification_text).makeVisible()
        findViewById<TextView>(R.id.tv_notification_text).text = notificationText
    }

    private fun setNotificationBadgeType(type: BadgeType) {
        if (type == BadgeType.REGULAR) {
            TextViewCompat.setTextAppearance(findViewById<TextView>(R.id.tv_notification_text), R.style.AsphaltNotificationBadge_Regular)
        } else {
            TextViewCompat.setTextAppearance(findViewById<TextView>(R.id.tv_notification_text), R.style.AsphaltNotificationBadge_Small)
        }
    }

    /**
     * The four branches cover every combination of the two flags, and each loads a fresh
     * background drawable. Only the stroked variants get the white stroke.
     */
    private fun showNotificationBadgeStroke(showStroke: Boolean, badgeType: BadgeType) {
        if (showStroke && badgeType == BadgeType.REGULAR) {
            setContainerBackground(R.drawable.asphalt_notification_badge_background_with_stroke_regular)
            setStrokeColor(ContextCompat.getColor(context, R.color.asphalt_white))
        } else if (showStroke.not() && badgeType == BadgeType.REGULAR) {
            setContainerBackground(R.drawable.asphalt_notification_badge_background_regular)
        } else if (showStroke && badgeType == BadgeType.SMALL) {
            setContainerBackground(R.drawable.asphalt_notification_badge_background_with_stroke_small)
            setStrokeColor(ContextCompat.getColor(context, R.color.asphalt_white))
        } else if (showStroke.not() && badgeType == BadgeType.SMALL) {
            setContainerBackground(R.drawable.asphalt_notification_badge_background_small)
        }
    }

    /**
     * mutate() gives this view its own drawable state, so the 2dp stroke does not change other
     * users of the same resource. The cast requires the stroked backgrounds to inflate as
     * GradientDrawable.
     */
    private fun setStrokeColor(color: Int) {
        (background.mutate() as GradientDrawable).setStroke(2f.toDpInt(context), color)
    }

    private fun setContainerBackground(res: Int) {
        background = ContextCompat.getDrawable(context, res)
    }
}
