/*
 * Builds a non-cancelable bottom-sheet error dialog from a title, a description, an optional
 * illustration, one button and an optional terms disclaimer. The constructor inflates an inner
 * layout into the outer dialog frame and wires up the button and the back key; show() then
 * displays the sheet fully expanded. The button closes the dialog and runs onDismissAction once,
 * while back presses go only to backPressListener.
 */
package app.core

import app.core.CommonErrorDialogs.PrivacyPolicySpan
import app.core.CommonErrorDialogs.TermsOfServiceSpan
import android.app.Activity
import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obrivia.app.R
import com.obvaria.asphalt.R as AsphaltR

class ErrorDialog {
    private val activity: Activity
    /**
     * Runs only from the positive button: immediately if the dialog is not showing, otherwise
     * after it has been dismissed.
     */
    private val onDismissAction: Function0<Unit>?
    val dialog: BaseBottomSheetDialog
    private val illustrationRes: Int?

    constructor(activity: Activity, title: String, description: String, illustrationRes: Int?, imageName: Illustration?, buttonText: String, backPressListener: Function0<Unit>, onDismissAction: Function0<Unit>?, showDisclaimer: Boolean) {
        this.activity = activity
        this.illustrationRes = illustrationRes
        this.onDismissAction = onDismissAction
        this.dialog = BaseBottomSheetDialog(this.activity)
        // The content view is passed only so layout params can be resolved (attachToRoot is
        // false); the inner layout is inflated without a parent and later added to
        // content_container.
        val addToParent = LayoutInflater.from(this.activity).inflate(R.layout.dialog_error_layout, this.dialog.findViewById<ViewGroup>(android.R.id.content), false)
        val view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_error_inner_layout, null)
        view.findViewById<View>(R.id.tv_title).let { textView ->
            textView as TextView
            textView.text = title
        }
        view.findViewById<View>(R.id.tv_description).let { descriptionTextView ->
            descriptionTextView as TextView
            descriptionTextView.text = description
        }
        // Builds "By proceeding, you agree to our Terms of Service and Privacy Policy", where each
        // of the two phrases is green and clickable.
        if (showDisclaimer) {
            view.findViewById<TextView>(R.id.tv_disclaimer).let { disclaimerTextView ->
                disclaimerTextView.visibility = View.VISIBLE
                disclaimerTextView.visibility = View.VISIBLE
                val resources = disclaimerTextView.resources
                val context = disclaimerTextView.context
                disclaimerTextView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources,
                        R.drawable.ic_questionmark, context.theme), null, null, null)
                val activity = this.activity
                val termsAndConditionBuilder = SpannableStringBuilder()
                termsAndConditionBuilder.append(SpannableString("By proceeding, you agree to our "))
                val termsOfService = SpannableString("Terms of Service")
                // Each span covers the whole phrase, from 0 to its length, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text appended next
                // to it.
                termsOfService.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, AsphaltR.color.asphalt_green)), 0, termsOfService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsOfService.setSpan(TermsOfServiceSpan(activity), 0, termsOfService.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsAndConditionBuilder.append(termsOfService)
                termsAndConditionBuilder.append(SpannableString(" and "))
                val privacyPolicy = SpannableString("Privacy Policy")
                privacyPolicy.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, AsphaltR.color.asphalt_green)), 0, privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                privacyPolicy.setSpan(PrivacyPolicySpan(activity), 0, privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsAndConditionBuilder.append(privacyPolicy)
                disclaimerTextView.text = termsAndConditionBuilder
                // Without a link movement method, taps on the clickable spans would not reach
                // them.
                disclaimerTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // illustrationRes takes priority over imageName; when neither is given, the image view is
        // hidden with GONE.
        if (this.illustrationRes != null) {
            view.findViewById<View>(R.id.iv_illustration).let { (it as AsphaltIllustrationView).setImageResource(this.illustrationRes) }
        } else if (imageName != null) {
            view.findViewById<View>(R.id.iv_illustration).let { (it as AsphaltIllustrationView).setIllustration(imageName) }
        } else {
            view.findViewById<View>(R.id.iv_illustration).visibility = View.GONE
        }
        view.findViewById<View>(R.id.btn_positive).let { button ->
            button as Button
            button.setText(buttonText)
            button.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    val onDismissAction = this@ErrorDialog.onDismissAction
                    // Clicks do nothing while the activity is finishing.
                    if (!this@ErrorDialog.activity.isFinishing) {
                        // When the dialog is already hidden, the action runs right away; otherwise
                        // it is deferred to a one-shot dismiss listener that clears itself, so
                        // later dismissals do not repeat it.
                        if (!this@ErrorDialog.dialog.isShowing) {
                            onDismissAction?.invoke()
                            this@ErrorDialog.dialog.setOnDismissListener(null)
                        } else {
                            this@ErrorDialog.dialog.setOnDismissListener { dialogInterface ->
                                onDismissAction?.invoke()
                                this@ErrorDialog.dialog.setOnDismissListener(null)
                            }
                            this@ErrorDialog.dialog.dismiss()
                        }
                    }
                }

            })
        }
        // Back and outside touches cannot dismiss the dialog; only the button or the key listener
        // below react.
        this.dialog.setCancelable(false)
        addToParent.findViewById<ViewGroup>(AsphaltR.id.content_container).addView(view)
        this.dialog.setContentView(addToParent)
        this.dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                var handledDrawable = true
                // Only the release of the back key is consumed and passed to backPressListener;
                // key-down events and all other keys return false.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) {
                    handledDrawable = false
                } else {
                    backPressListener.invoke()
                }
                return handledDrawable
            }
        })
    }

    /**
     * Convenience form with no drawable resource and no disclaimer, so the illustration comes only
     * from image.
     */
    constructor(activity: Activity, title: String, description: String, image: Illustration?, buttonText: String, backPressListener: Function0<Unit>, onDismissAction: Function0<Unit>?) : this(activity, title, description, null, image, buttonText, backPressListener, onDismissAction, false)

    fun show() {
        // Calling show again while the dialog is visible, or while the activity is finishing, does
        // nothing.
        if (!this.activity.isFinishing && !this.dialog.isShowing) {
            var callback: Function0<Unit>? = null
            this.dialog.setOnShowListener { dialogInterface ->
                BottomSheetBehavior.from(this.dialog.findViewById<View>(AsphaltR.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED)
                callback?.invoke()
            }
            this.dialog.show()
        }
    }
}
