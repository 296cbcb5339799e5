/*
 * Builds a confirm-style dialog card on top of DialogCard, with a title, a description, an
 * optional illustration and two buttons. It forwards show, dismiss and loader calls to DialogCard.
 * The primary constructor inflates the layout and wires the buttons. The other two constructors
 * delegate to it, then reveal the illustration view with either a themed Illustration or a
 * drawable resource.
 */
package com.obvaria.asphalt.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

class PositiveNegativeDialogCard {
    private val dialogCard: DialogCard
    private val view: View

    private var illustration: Illustration? = null
    private var drawableResId: Int? = null

    /**
     * Replaces negativeResponseListener as the callback for closes not made by a button, such as
     * the dismiss icon or a swipe. It reads null until assigned, even though the negative listener
     * is already installed.
     */
    var userDismissListener: (() -> Unit)? = null
        set(value) {
            field = value
            dialogCard.userDismissListener = field
        }

    constructor(
        context: Context,
        title: String,
        description: String,
        positiveButtonText: String,
        positiveResponseListener: () -> Unit,
        negativeButtonText: String,
        negativeResponseListener: () -> Unit
    ) {
        // Inflated without a parent; DialogCard attaches it to its content container.
        view =
            LayoutInflater.from(context)
                .inflate(R.layout.asphalt_positive_negative_action_dialog_card, null)
        dialogCard = DialogCard(context, view)
        // Closing the card by any route other than its buttons therefore counts as a negative
        // response.
        dialogCard.userDismissListener = negativeResponseListener
        // Hidden by default. Only the illustration and drawable constructors make it visible, and
        // only for a non-null argument.
        view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration).makeGone()
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_description).text = description
        view.findViewById<AsphaltButton>(R.id.btn_positive).text = positiveButtonText
        view.findViewById<AsphaltButton>(R.id.btn_positive).setOnClickListener(object :
            DebounceClickListener() {
            override fun doClick(v: View) {
                // dismiss swaps the dialog's dismiss listener, so after a positive click only
                // positiveResponseListener runs, not the negative listener installed as the user
                // listener.
                dialogCard.dismiss(positiveResponseListener)
            }
        })
        view.findViewById<AsphaltButton>(R.id.btn_negative).text = negativeButtonText
        view.findViewById<AsphaltButton>(R.id.btn_negative).setOnClickListener(object :
            DebounceClickListener() {
            override fun doClick(v: View) {
                // negativeResponseListener runs once, after the dialog is dismissed, and not a
                // second time through the user listener.
                dialogCard.dismiss(negativeResponseListener)
            }
        })
    }

    constructor(
        context: Context,
        title: String,
        description: String,
        illustration: Illustration?,
        positiveButtonText: String,
        positiveResponseListener: () -> Unit,
        negativeButtonText: String,
        negativeResponseListener: () -> Unit
    ) : this(
        context,
        title, description,
        positiveButtonText, positiveResponseListener,
        negativeButtonText, negativeResponseListener
    ) {
        this.illustration = illustration
        // A null illustration leaves the view hidden, as the primary constructor set it.
        setIllustrationFromTheme(this.illustration)
    }

    constructor(
        context: Context,
        title: String,
        description: String,
        drawableResId: Int?,
        positiveButtonText: String,
        positiveResponseListener: () -> Unit,
        negativeButtonText: String,
        negativeResponseListener: () -> Unit
    ) : this(
        context,
        title, description,
        positiveButtonText, positiveResponseListener,
        negativeButtonText, negativeResponseListener
    ) {
        this.drawableResId = drawableResId
        // A null resource id leaves the illustration view hidden.
        setDrawableRes(this.drawableResId)
    }

    private fun setDrawableRes(drawableResId: Int?) {
        drawableResId?.let {
            view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration).makeVisible()
            view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration).setImageResource(it)
        }
    }

    private fun setIllustrationFromTheme(illustration: Illustration?) {
        illustration?.let {
            view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration).makeVisible()
            view.findViewById<AsphaltIllustrationView>(R.id.iv_illustration)
                .setIllustration(illustration)
        }
    }

    fun show(showListener: (() -> Unit)? = null) {
        dialogCard.show(showListener)
    }

    fun dismiss(dismissListener: (() -> Unit)? = null) {
        dialogCard.dismiss(dismissListener)
    }

    fun showLoader() {
        dialogCard.showLoader()
    }

    fun dismissLoader() {
        dialogCard.dismissLoader()
    }
}
