package app.core

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A one-time onboarding prompt pointing at a view: it shows a title and a description next to the
 * target, and once shown it records the key in the named preferences so it is never shown again.
 */
class TapTargetPrompt private constructor(private val builder: Builder) {

    private var popup: PopupWindow? = null

    fun show() {
        val activity = builder.activity
        val prefs = activity.getSharedPreferences(builder.prefName, Activity.MODE_PRIVATE)
        val key = builder.key
        if (key != null && prefs.getBoolean(key, false)) return
        val target = activity.findViewById<View>(builder.targetId) ?: return
        val padding = builder.promptFocal?.padding ?: 0
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(activity).apply {
                text = builder.title
                builder.titleTypeface?.let { typeface = it }
                setTextColor(builder.titleTextColor ?: builder.textColor)
            })
            addView(TextView(activity).apply {
                text = builder.description
                setTextColor(builder.descriptionTextColor ?: builder.textColor)
            })
        }
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(builder.outerCircleColor))
        window.isOutsideTouchable = true
        content.setOnClickListener { window.dismiss() }
        target.post {
            window.showAsDropDown(target, 0, 0, Gravity.START)
            if (key != null) prefs.edit().putBoolean(key, true).apply()
        }
        popup = window
    }

    fun dismiss() {
        popup?.dismiss()
    }

    class Builder(internal val activity: Activity) {
        internal var prefName: String = "TapTargetPrompt"
        internal var key: String? = null
        internal var targetId: Int = View.NO_ID
        internal var promptFocal: DefaultPromptFocal? = null
        internal var title: CharSequence? = null
        internal var titleTypeface: Typeface? = null
        internal var description: CharSequence? = null
        internal var outerCircleColor: Int = 0
        internal var textColor: Int = 0
        internal var titleTextColor: Int? = null
        internal var descriptionTextColor: Int? = null

        fun setPrefName(prefName: String) = apply { this.prefName = prefName }
        fun setKey(key: String) = apply { this.key = key }
        fun setTarget(targetId: Int) = apply { this.targetId = targetId }
        fun setPromptFocal(promptFocal: DefaultPromptFocal) = apply { this.promptFocal = promptFocal }
        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setTitleTypeface(typeface: Typeface) = apply { this.titleTypeface = typeface }
        fun setDescription(description: CharSequence) = apply { this.description = description }
        fun setOuterCircleColor(color: Int) = apply { this.outerCircleColor = color }
        fun setTextColor(color: Int) = apply { this.textColor = color }
        fun setTitleTextColor(color: Int) = apply { this.titleTextColor = color }
        fun setDescriptionTextColor(color: Int) = apply { this.descriptionTextColor = color }

        fun create() = TapTargetPrompt(this)

        fun show(): TapTargetPrompt = create().also { it.show() }
    }
}
