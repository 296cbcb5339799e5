package app.core

import android.app.Activity
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone

/**
 * Bottom sheet with an image (a theme illustration, else an icon resource), a title, a description
 * and one agree button. The agree button closes the sheet and then runs [onDismissAction]; back
 * press runs [backPressListener], and closes the sheet only when it is cancelable.
 */
class InfoBottomSheetDialog(
    activity: Activity,
    title: String,
    description: String,
    icon: Int? = null,
    illustration: Illustration? = null,
    agreeText: String,
    private val backPressListener: () -> Unit,
    private val onDismissAction: (() -> Unit)? = null,
    isCancelable: Boolean = false
) : BottomSheetDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.asphalt_single_action_dialog_card, null)
        val image = view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration)
        when {
            illustration != null -> image.setIllustration(illustration)
            icon != null -> image.setImageResource(icon)
            else -> image.makeGone()
        }
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_description).text = description
        val agreeButton = view.findViewById<TextView>(R.id.btn_positive)
        agreeButton.text = agreeText
        agreeButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                dismiss()
                onDismissAction?.invoke()
            }
        })
        setContentView(view)
        setCancelable(isCancelable)
        setOnShowListener {
            // Opens fully expanded, like the other dialog cards.
            findViewById<View>(android.support.design.R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onBackPressed() {
        backPressListener()
        super.onBackPressed()
    }
}

/**
 * The country welcome dialog: back press does nothing, the button runs [buttonClickListener] after
 * closing, and the dialog can be cancelled.
 */
fun createCountryDialog(
    activity: Activity,
    title: String,
    description: String,
    buttonText: String,
    buttonClickListener: () -> Unit,
    icon: Int? = null,
    illustration: Illustration? = null
): InfoBottomSheetDialog = InfoBottomSheetDialog(
    activity = activity,
    title = title,
    description = description,
    icon = icon,
    illustration = illustration,
    agreeText = buttonText,
    backPressListener = {},
    onDismissAction = buttonClickListener,
    isCancelable = true
)
