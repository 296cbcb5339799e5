/*
 * Runs a feedback dialog with a tag picker, a message field and a submit button, and tracks
 * analytics events that carry the card and template ids. Picking tags and editing the message both
 * send the current tags and message text to a FeedbackDispatcher built around this instance. A
 * submit click dismisses the dialog and then tracks a submit, and a user dismissal tracks a
 * cancel. Properties initialize in declaration order: tracker, then view, then dialog, and the
 * dispatcher last in init.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.food.ui.arch.BaseDelegatingView
import com.obvaria.food.ui.arch.BaseView
import com.obrivia.app.R

class FeedbackPresenter(
    context: Context,
    eventTracker: EventTracker,
    private val cardId: String,
    private val templateId: String,
    val feedbackTags: List<String>,
    private val groupedCardPosition: Int?
) : FeedbackView3 {

    /**
     * Assigned only in init, after view and dialog exist, because its constructor receives this
     * instance.
     */
    val presenter: BaseDelegatingView.FeedbackDispatcher

    override fun setTags(tags: List<String>) {
        // The callback gets the new selection and sends it with the message field's current text,
        // so the dispatcher always receives both inputs together.
        view.findViewById<TagsView>(R.id.shuffle_send_feedback_tags_view).setTags(tags) { selectedTags ->
            presenter.dispatchFeedback(selectedTags, getFeedbackMessage(this))
        }
    }

    override fun enableSubmit() {
        view.findViewById<AsphaltButton>(R.id.shuffle_send_feedback_cta_button).isEnabled = true
    }

    override fun disableSubmit() {
        view.findViewById<AsphaltButton>(R.id.shuffle_send_feedback_cta_button).isEnabled = false
    }

    override fun setSubmitListener() {
        with(view.findViewById<AsphaltButton>(R.id.shuffle_send_feedback_cta_button)) {
            setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    // Dismisses first, then tracks; trackSubmitted still reads the tags and text
                    // from the inflated view, which this object keeps as a field.
                    presenter.view.dismissDialog()
                    presenter.view.trackSubmitted()
                }
            })
        }
    }

    override fun showDialog() {
        dialog.apply {
            // Set before show so that a dismissal by the user reports a cancel event.
            userDismissListener = { presenter.view.trackCancelled() }
            show()
        }
    }

    override fun dismissDialog() {
        dialog.dismiss()
    }

    override fun bindMessageField() {
        // Mirrors setTags: each text change is sent along with the tags currently selected in the
        // tag view.
        view.findViewById<EditText>(R.id.shuffle_send_feedback_message_field).afterTextChanged { editable ->
            presenter.dispatchFeedback(getSelectedTags(this), editable.toString())
        }
    }

    private val tracker: BaseView.EventTrackerHolder = BaseView.EventTrackerHolder(eventTracker)

    override fun trackInitiated() {
        val eventDetails = hashMapOf<String, Any>(
            "CardID" to cardId,
            "TemplateID" to templateId,
            "FeedbackInitiated" to true
        ).apply {
            // The position key is added only when a grouped position was given; null leaves it
            // out.
            groupedCardPosition?.let { put("GroupedCardPosition", it) }
        }
        tracker.eventTracker.track(AnalyticsEvent2("Card Interaction Initiated", eventDetails))
    }

    override fun trackCancelled() {
        val eventDetails = hashMapOf<String, Any>(
            "CardID" to cardId,
            "TemplateID" to templateId,
            "FeedbackCancelled" to true
        ).apply {
            groupedCardPosition?.let { put("GroupedCardPosition", it) }
        }
        tracker.eventTracker.track(AnalyticsEvent2("Card Interaction Initiated", eventDetails))
    }

    override fun trackSubmitted() {
        val tagsShown: List<String> = feedbackTags
        val tagsSelected = getSelectedTags(this)
        val feedbackText = getFeedbackMessage(this)
        val eventDetails = hashMapOf<String, Any>(
            "CardID" to cardId,
            "TemplateID" to templateId,
            "FeedbackSubmitted" to true
        ).apply {
            feedbackText?.let { put("FeedbackText", it) }
            groupedCardPosition?.let { put("GroupedCardPosition", it) }
            // Keys are numbered from 1, so shown tags [Spicy, Cold] give TagShown1=Spicy and
            // TagShown2=Cold; selected tags get their own numbering from 1.
            tagsShown.withIndex().forEach {
                put("TagShown${it.index + 1}", it.value)
            }
            tagsSelected.withIndex().forEach {
                put("TagSelected${it.index + 1}", it.value)
            }
        }
        tracker.eventTracker.track(AnalyticsEvent2("Card Interaction Initiated", eventDetails))
    }

    /**
     * Inflated with no parent; the dialog created next wraps it, and the message field's drawable
     * is set once here.
     */
    private val view =
        LayoutInflater.from(context).inflate(2131494104, null, false)
            .apply {
                findViewById<EditText>(R.id.shuffle_send_feedback_message_field)
                    .setDrawableRes(2131233264)
            }

    /**
     * Must come after view: Kotlin runs initializers in declaration order, so view would still be
     * null if this came first.
     */
    private val dialog = DialogCard(context, view)

    init {
        presenter = BaseDelegatingView.FeedbackDispatcher(this@FeedbackPresenter)
    }

    companion object {
        private fun getFeedbackMessage(feedbackPresenter: FeedbackPresenter): String? {
            return feedbackPresenter.view.findViewById<EditText>(R.id.shuffle_send_feedback_message_field)
                .text
                .toString()
        }

        /**
         * Falls back to an empty list when the tag view has no contract, so callers never get
         * null.
         */
        private fun getSelectedTags(feedbackPresenter: FeedbackPresenter): List<String> {
            return feedbackPresenter.view
                .findViewById<TagsView>(R.id.shuffle_send_feedback_tags_view).contract?.tags ?: listOf()
        }
    }
}
