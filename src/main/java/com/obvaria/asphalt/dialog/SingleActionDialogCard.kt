/*
 * Builds a one-button dialog by inflating the asphalt_single_action_dialog_card layout, filling
 * its title, description and button, and wrapping the view in a DialogCard that handles showing,
 * dismissing, the loader and the dismiss callback. Every constructor ends up in the four-text one,
 * which creates the view and the DialogCard. The drawable and Illustration constructors then make
 * the image visible only if their argument is non-null. Pressing the button dismisses the card and
 * hands buttonClickListener to that dismiss call.
 */
package com.obvaria.asphalt.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvaria.asphalt.R
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_single_action_dialog_card.view.*

class SingleActionDialogCard {

    private var drawableResId: Int? = null
    private var illustration: Illustration? = null
    private val dialogCard: DialogCard
    private val view: View

    // Each assignment is forwarded to dialogCard at once, so assigning null clears it there too.
    var userDismissListener: (() -> Unit)? = null
        set(value) {
            field = value
            dialogCard.userDismissListener = field
        }

    constructor(
            context: Context,
            title: String,
            description: String,
            drawableResId: Int?,
            buttonText: String,
            buttonClickListener: (() -> Unit)? = null
    ) : this(
            context,
            title,
            description,
            buttonText,
            buttonClickListener
    ) {
        this.drawableResId = drawableResId
        // This runs after the delegated constructor, so view already exists here; a null id leaves
        // the image gone.
        setDrawableRes(drawableResId)
    }

    constructor(
            context: Context,
            title: String,
            description: String,
            illustration: Illustration?,
            buttonText: String,
            buttonClickListener: (() -> Unit)? = null
    ) : this(
            context,
            title,
            description,
            buttonText,
            buttonClickListener
    ) {
        this.illustration = illustration
        setIllustrationFromTheme(illustration)
    }

    constructor(
            context: Context,
            title: String,
            description: String,
            buttonText: String,
            buttonClickListener: (() -> Unit)? = null
    ) {
        view = LayoutInflater.from(context).inflate(R.layout.asphalt_single_action_dialog_card, null)
        dialogCard = DialogCard(context, view)
        view.apply {
            // The image starts gone; only setDrawableRes or setIllustrationFromTheme with a
            // non-null argument call makeVisible on it.
            iv_illustration.makeGone()
            tv_title.text = title
            tv_description.text = description
            btn_positive.text = buttonText
            btn_positive.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    // The button does not call buttonClickListener itself; it passes it to
                    // dialogCard.dismiss as that call's listener.
                    dialogCard.dismiss(buttonClickListener)
                }
            })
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

    fun isShowing() = dialogCard.isShowing

    private fun setDrawableRes(drawableRes: Int?) {
        // run on a null value skips the block, so the image keeps the state the constructor gave
        // it.
        drawableRes?.run {
            view.iv_illustration.makeVisible()
            view.iv_illustration.setImageResource(drawableRes)
        }
    }

    private fun setIllustrationFromTheme(illustration: Illustration?) {
        illustration?.run {
            view.iv_illustration.makeVisible()
            view.iv_illustration.setIllustration(illustration)
        }
    }
}
