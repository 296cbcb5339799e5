/*
 * Builds a payment-failure dialog around an inflated layout held in a DialogCard. The constructors
 * only store the texts, inflate the view and wrap it in the card, so setUpViews must be called
 * afterwards to fill the views, wire the listeners and show the card. Both @Inject fields must be
 * filled before that call, because closing the dialog through the button or through a user
 * dismissal sends title, description, paymentType and feedback to the injected FeedbackSubmitter.
 * The feedback row opens CustomNotesActivity for a result through the optional activity.
 */
package com.obvaria.gopay.transactionstatus.failure

import android.support.v4.content.ContextCompat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.common.customviews.notes.CustomNotesActivity
import com.obrivia.app.R
import app.core.AnalyticsSubscriber
import app.core.FeedbackSubmitter
import app.core.Inject

class TransactionFailureDialog {
    private val onDismissCallback: (() -> Unit)? = null
    val view: View
    private val context: Context
    private val title: String
    private val description: String?
    private val buttonText: String
    private val paymentType: String
    private val illustrationResId: Int?
    private val dialogCard: DialogCard

    @Inject
    lateinit var transactionFailurePresenter: FeedbackSubmitter

    @Inject
    lateinit var analyticsSubscriber: AnalyticsSubscriber

    /**
     * Nullable, so with no activity a tap on the feedback row starts nothing, because of the safe
     * call in FeedbackClickListener.
     */
    private val activity: Activity?
    var feedback: String = ""


    /**
     * Fills buttonText with "Got it" and forwards every other argument unchanged to the private
     * constructor.
     */
    constructor(
        context: Context,
        title: String,
        paymentType: String,
        description: String?,
        illustrationResId: Int?,
        activity: Activity?
    ) : this(context, title, paymentType, description, "Got it", illustrationResId, activity)

    private constructor(
        context: Context,
        title: String,
        paymentType: String,
        description: String?,
        buttonText: String,
        illustrationResId: Int?,
        activity: Activity?
    ) {
        // Every val is assigned here, before setUpViews reads them. The view is inflated with a
        // null parent, so it is not attached to any ViewGroup at this point.
        this.buttonText = buttonText
        this.description = description
        this.context = context
        this.paymentType = paymentType
        this.title = title
        this.illustrationResId = illustrationResId
        // transaction failure dialog layout
        view = LayoutInflater.from(context).inflate(2131492921, null)
        context.applicationContext
        // The card is only created here and is shown in setUpViews, so constructing the dialog on
        // its own displays nothing.
        dialogCard = DialogCard(context, view)
        this.activity = activity
    }

    fun setUpViews() {
        view.findViewById<TextView>(R.id.error_title).text = title
        // A null description hides the description view with GONE, so it takes no space. Otherwise
        // its text is set.
        description?.let {
            view.findViewById<TextView>(R.id.error_description).text = it
        } ?: view.findViewById<TextView>(R.id.error_description).let { it.visibility = View.GONE }
        view.findViewById<AsphaltButton>(R.id.btn_got_it).text = buttonText
        view.findViewById<TextView>(R.id.error_good_feedback_text).text = "How can we improve? (Optional)"
        view.findViewById<TextView>(R.id.error_good_feedback_text)
            .setTextColor(-6579301)
        view.findViewById<View>(R.id.feedback_view).background = ContextCompat.getDrawable(
            view.context,
            2131231064
        )
        // doClick dismisses the card before submitting, so the report is sent even though the
        // dialog is already closing.
        view.findViewById<AsphaltButton>(R.id.btn_got_it).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                dialogCard.dismiss(onDismissCallback)
                // Both the button and a user dismissal submit the same feedback fields, so a tap
                // and a dismiss can each send a report. A null description is sent as an empty
                // value.
                transactionFailurePresenter.submitFeedback(title, description.orEmpty(), paymentType, feedback.toString())
            }
        })
        // the second listener replaces the first one
        view.findViewById<View>(R.id.errorFeedbackLayout).setOnClickListener(DismissClickListener())
        view.findViewById<View>(R.id.errorFeedbackLayout).setOnClickListener(FeedbackClickListener())
        // With a null illustrationResId the illustration view keeps whatever its layout gives it.
        illustrationResId?.let {
            view.findViewById<AsphaltIllustrationView>(R.id.error_illustration).setImageResource(it)
        }
        // A user dismissal goes through submitFailure, which submits first and then calls
        // dismiss(null).
        dialogCard.userDismissListener = {
            submitFailure()
        }
        // Showing is the last step, so the card appears only once every text, listener and
        // illustration is in place.
        dialogCard.show(null)
    }

    private fun submitFailure() {
        transactionFailurePresenter.submitFeedback(title, description.orEmpty(), paymentType, feedback.toString())
        dialogCard.dismiss(null)
    }

    private inner class DismissClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            onDismissCallback?.invoke()
        }
    }

    private inner class FeedbackClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val intent = Intent(context, CustomNotesActivity::class.java)
            // Passes the title, the hint and a false should_close_custom_note_on_delete flag as
            // extras to the notes screen.
            intent.putExtra("custom_note_title", "Any suggestions for us?")
            intent.putExtra("custom_note_hint", "How was your payment experience?")
            intent.putExtra(
                "should_close_custom_note_on_delete",
                false
            )
            // The result is delivered to that activity's onActivityResult under request code 1005.
            activity?.startActivityForResult(intent, 1005)
        }
    }

}
