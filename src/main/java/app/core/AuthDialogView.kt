package app.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Content of an auth error dialog: illustration, title, message and one action button.
 */
class AuthDialogView(
    context: Context,
    title: String?,
    message: String?,
    buttonText: String?,
    imageResId: Int,
    buttonClickListener: View.OnClickListener?
) : LinearLayout(context) {

    /** Closes the dialog card that holds this view. */
    var dialogActionListener: DialogDismisser? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(ImageView(context).apply { setImageResource(imageResId) })
        addView(TextView(context).apply { text = title })
        addView(TextView(context).apply { text = message })
        addView(Button(context).apply {
            text = buttonText
            setOnClickListener(buttonClickListener)
        })
    }
}
