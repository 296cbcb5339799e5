/*
 * Wraps an inflated layout holding title, subtitle, icon and progress views, and keeps clicks and
 * the enabled state on the inner root layout. Attributes set the initial texts, icon and loading
 * state. showLoader swaps the content for the progress view and blocks clicks. hideLoader reverses
 * this and restores the last enabled value recorded by setEnabled.
 */
package com.obvaria.asphalt.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeInvisible
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_contextual_button.view.iv_icon
import kotlinx.android.synthetic.main.asphalt_contextual_button.view.pb
import kotlinx.android.synthetic.main.asphalt_contextual_button.view.rl_contextual_button_root
import kotlinx.android.synthetic.main.asphalt_contextual_button.view.tv_subtitle
import kotlinx.android.synthetic.main.asphalt_contextual_button.view.tv_title

class AsphaltContextualButton : FrameLayout {
    /**
     * Last value passed to setEnabled, so hideLoader can restore it after loading has forced the
     * root enabled.
     */
    private var rootEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.asphalt_contextual_button, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AsphaltContextualButton, 0, 0)
        try {
            val title = typedArray.getString(R.styleable.AsphaltContextualButton_title)
            val subTitle = typedArray.getString(R.styleable.AsphaltContextualButton_subtitle)
            // A missing icon attribute yields 0, which is skipped.
            val icon = typedArray.getResourceId(R.styleable.AsphaltContextualButton_icon, 0)
            val isLoading = typedArray.getBoolean(R.styleable.AsphaltContextualButton_loading, false)
            title?.let { setTitle(title) }
            subTitle?.let { setSubTitle(subTitle) }
            if (icon != 0) {
                setIcon(icon)
            }
            if (isLoading) {
                showLoader()
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        tv_title.text = title
    }

    fun setSubTitle(subTitle: String) {
        tv_subtitle.text = subTitle
    }

    fun setIcon(icon: Int) {
        iv_icon.setImageResource(icon)
    }

    fun setIcon(iconBitmap: Bitmap) {
        iv_icon.setImageBitmap(iconBitmap)
    }

    fun setIcon(iconDrawable: Drawable) {
        iv_icon.setImageDrawable(iconDrawable)
    }

    fun showLoader() {
        pb.makeVisible()
        tv_title.makeInvisible()
        tv_subtitle.makeInvisible()
        iv_icon.makeInvisible()
        // While loading, the root is kept enabled but not clickable, whatever setEnabled last
        // recorded.
        rl_contextual_button_root.isEnabled = true
        rl_contextual_button_root.isClickable = false
    }

    fun hideLoader() {
        pb.makeInvisible()
        tv_title.makeVisible()
        tv_subtitle.makeVisible()
        iv_icon.makeVisible()
        rl_contextual_button_root.isEnabled = rootEnabled
        rl_contextual_button_root.isClickable = true
    }

    /**
     * Listeners go to the inner root, so only it receives clicks, and showLoader can block them
     * through its clickable flag.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        rl_contextual_button_root.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        rootEnabled = enabled
        rl_contextual_button_root.isEnabled = enabled
        // Any change to the enabled state also ends loading and shows the content views again.
        hideLoader()
    }
}
