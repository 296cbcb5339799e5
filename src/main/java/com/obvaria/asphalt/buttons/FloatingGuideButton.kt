/*
 * Shows a floating guide with a title and an icon that fades and slides 10dp into view and back
 * out again. The content comes from XML attributes when the view is inflated, or later from
 * initialize() and the setters. addToViewGroup() attaches the view and runs the first show().
 * show() and hide() share the isHiding flag and pick their slide direction from
 * getViewPlacement(), so a button low on the screen rises as it appears and sinks as it hides, and
 * a button high on the screen does the opposite.
 */
package com.obvaria.asphalt.buttons

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.getScreenHeight
import com.obvaria.asphalt.utils.isGone
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat
import android.support.v4.content.ContextCompat

class FloatingGuideButton(context: Context, attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet) {
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.asphalt_floating_guide_button, this)

        val typedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.FloatingGuideButton, 0, 0)
        try {
            // A missing fg_title gives an empty title. A missing fg_icon_drawable gives -1, which
            // setIconDrawableResource treats as no icon, so the icon keeps the layout's default.
            val title = typedArray.getString(R.styleable.FloatingGuideButton_fg_title) ?: ""
            val iconDrawableResId =
                typedArray.getResourceId(R.styleable.FloatingGuideButton_fg_icon_drawable, -1)
            setText(title)
            setIconDrawableResource(iconDrawableResId)
        } finally {
            typedArray.recycle()
        }
    }

    fun initialize(title: String, iconDrawable: Drawable? = null) {
        setText(title)
        setIconDrawable(iconDrawable)
    }

    fun setText(title: String) {
        findViewById<TextView>(R.id.tv_floating_guide).apply {
            text = title
        }
    }

    /**
     * A null drawable changes nothing: the icon is neither hidden nor cleared, so any icon set
     * earlier stays.
     */
    fun setIconDrawable(iconDrawable: Drawable?) {
        if (iconDrawable != null) {
            findViewById<ImageView>(R.id.iv_floating_guide).makeVisible()
            findViewById<ImageView>(R.id.iv_floating_guide).setImageDrawable(iconDrawable)
        }
    }

    /**
     * True from the start of hide() until its animation ends or show() interrupts it.
     * onAnimationEnd makes the view gone only while this is still true.
     */
    private var isHiding = false

    fun show() {
        // Already visible means no animation, so repeated calls do not stack up translation,
        // unless a hide animation is still running.
        if (isVisible().not() || isHiding) {
            // Clearing the flag first stops a hide animation that is still finishing from making
            // the view gone after this show.
            isHiding = false
            val viewPlacement = getViewPlacement()
            makeVisible()
            // Alpha goes to 1 over 180 ms while translation moves 10dp up in the bottom half or
            // 10dp down in the top half. setListener(null) drops the hide listener attached to
            // this animator.
            animate()
                .setDuration(180L)
                .alpha(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .apply {
                    if (viewPlacement == ViewPlacement.BOTTOM_HALF) {
                        translationYBy((-10f).toDpFloat(context))
                    } else {
                        translationYBy(10f.toDpFloat(context))
                    }
                }.setListener(null)
        }
    }

    fun hide() {
        // Skipped when the view is already gone. The slide mirrors show(): in the bottom half the
        // view moves 10dp down, so a later show() brings it back to where it started.
        if (isGone().not()) {
            val viewPlacement = getViewPlacement()
            isHiding = true
            animate()
                .setDuration(180L)
                .alpha(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .apply {
                    if (viewPlacement == ViewPlacement.BOTTOM_HALF) {
                        translationYBy(10f.toDpFloat(context))
                    } else {
                        translationYBy((-10f).toDpFloat(context))
                    }
                }.setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            if (isHiding) {
                                isHiding = false
                                makeGone()
                            }
                        }
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                    }
                )
        }
    }

    fun addToViewGroup(parentView: ViewGroup) {
        // The view is already a child, so it only needs to show again; the starting offset was
        // applied when it was first added.
        if (parentView.indexOfChild(this) != -1) {
            show()
        } else {
            parentView.addView(this)
            // The placement needs the view's position on screen, which exists only after layout,
            // so the offset waits for the first global layout.
            parentView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first call so that later layouts do not reset the
                        // translation and replay the entry.
                        parentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // start 10dp off so that show() slides it into place
                        translationY = if (getViewPlacement() == ViewPlacement.BOTTOM_HALF) {
                            10f.toDpFloat(context)
                        } else {
                            (-10f).toDpFloat(context)
                        }
                        // Made gone so that show() takes its animated path. For a bottom-half
                        // button, translationY starts at +10dp and show() moves it by -10dp,
                        // ending at 0.
                        makeGone()
                        show()
                    }
                })
        }
    }

    private fun setIconDrawableResource(iconDrawableResId: Int) {
        if (iconDrawableResId != -1) {
            setIconDrawable(ContextCompat.getDrawable(context, iconDrawableResId))
        }
    }

    private fun getViewPlacement(): ViewPlacement {
        // Compares the bottom edge of the visible rectangle with half the screen height. With a
        // 1920px screen the cut is at 960, so a rect bottom of 1500 gives BOTTOM_HALF and exactly
        // 960 still gives TOP_HALF.
        val halfScreenHeight = resources.getScreenHeight() / 2
        val rect = Rect()
        getGlobalVisibleRect(rect)
        return if (rect.bottom > halfScreenHeight) ViewPlacement.BOTTOM_HALF else ViewPlacement.TOP_HALF
    }

    private enum class ViewPlacement {
        TOP_HALF, BOTTOM_HALF
    }
}
