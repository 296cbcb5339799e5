package com.obvaria.orders.ui.rating

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import app.core.ContactsStore
import app.core.FeedbackData
import app.core.FeedbackReasonWithRatings
import app.core.ItemSelectionListener
import app.core.NetworkClient
import app.core.Order
import app.core.OrderSummaryProvider
import app.core.OrdersSdk
import app.core.RatingTexts
import app.core.RatingTipAdapter
import app.core.SessionCache
import app.core.TippingExperimentConfig
import com.obvaria.app.kilatrewrite.R
import com.obvaria.orders.database.FeedbackReason
import java.util.TreeSet
import javax.inject.Inject

/**
 * The rating card of the order summary: stars, reasons for the chosen star count, a comment, the
 * tip choices and the submit button. RatingCardPresenter drives it; the int arguments of the
 * contract are string resource ids except where noted.
 */
class RatingView(
    private val activity: AppCompatActivity,
    private val ratingSubmittedListener: RatingTexts.BooleanCallback,
    private val rootView: View
) : RatingTexts.RatingViewContract {
    @Inject lateinit var goPaySdk: ContactsStore
    @Inject lateinit var networkClient: NetworkClient
    @Inject lateinit var user: SessionCache

    private val presenter = RatingCardPresenter(this)
    private val tipAdapter = RatingTipAdapter()
    private val ratingBar = rootView.findViewById<RatingBar>(R.id.order_rating_stars)
    private val feedbackField = rootView.findViewById<EditText>(R.id.order_rating_feedback)
    private val reasonSection = rootView.findViewById<View>(R.id.order_rating_reason_section)
    private val reasonsContainer = rootView.findViewById<LinearLayout>(R.id.order_rating_reasons)
    private val tipSection = rootView.findViewById<View>(R.id.order_rating_tip_section)
    private val sections = rootView.findViewById<LinearLayout>(R.id.order_rating_sections)
    private val submitButton = rootView.findViewById<Button>(R.id.order_rating_submit)

    /** Reasons of every star count, as last delivered by the order. */
    private var allReasons: List<FeedbackReasonWithRatings> = emptyList()
    private val selectedReasons = ArrayList<FeedbackReason>()
    private var reasonsSource: LiveData<List<FeedbackReasonWithRatings>>? = null
    private val reasonsObserver = Observer<List<FeedbackReasonWithRatings>> {
        allReasons = it ?: emptyList()
        showReasonTitle(getRating())
    }

    init {
        OrdersSdk.ordersComponent.injectRatingView(this)
        rootView.findViewById<RecyclerView>(R.id.order_rating_tips).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = tipAdapter
        }
        tipAdapter.listener = object : ItemSelectionListener {
            override fun onItemSelected(rating: Float, selected: Boolean) {
                // Only one tip is selected at a time; the adapter redraws with the new choice.
                tipAdapter.selectedRating = if (selected) rating else 0f
                tipAdapter.notifyDataSetChanged()
                presenter.onRatingChanged(rating, selected)
            }
        }
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) presenter.onStarSelected(rating.toInt())
            submitButton.isEnabled = rating > 0f
        }
        submitButton.setOnClickListener { presenter.onSubmit() }
    }

    /**
     * Shows the card for one order; isTippingEnabled decides whether tips are offered at all.
     */
    fun bind(orderNumber: String, rating: Int, driverId: String, isTippingEnabled: Boolean,
             ordersHandler: OrderSummaryProvider, helpClickListener: View.OnClickListener?,
             eventHandler: FeedbackData, orderFeatureFlags: TippingExperimentConfig) {
        rootView.findViewById<TextView>(R.id.order_rating_help).setOnClickListener(helpClickListener)
        val order = Order(activity, orderNumber, ordersHandler, user, networkClient, orderFeatureFlags, goPaySdk, driverId)
        presenter.onOrderLoaded(order, eventHandler, rating, isTippingEnabled)
    }

    override fun getRating(): Int = ratingBar.rating.toInt()

    /** Sets the card title (a string resource). */
    override fun setRating(rating: Int) {
        if (rating != 0) rootView.findViewById<TextView>(R.id.order_rating_title).setText(rating)
    }

    override fun getFeedbackText(): String = feedbackField.text.toString()

    override fun getReasons(): List<FeedbackReason> = ArrayList(selectedReasons)

    /** The rating is sent: the card stops taking input and the host is told. */
    override fun submitFeedback() {
        ratingBar.setIsIndicator(true)
        feedbackField.isEnabled = false
        submitButton.isEnabled = false
        ratingSubmittedListener.onCheckedChanged(true)
    }

    override fun clearSelection() {
        selectedReasons.clear()
        showReasonTitle(getRating())
        feedbackField.setText("")
        tipAdapter.selectedRating = 0f
        tipAdapter.notifyDataSetChanged()
    }

    /** Sets the tip label (a string resource). */
    override fun showRatingPrompt(rating: Int) {
        rootView.findViewById<TextView>(R.id.order_rating_tip_label).setText(rating)
    }

    override fun showScoreScale(scores: TreeSet<Float>) {
        tipAdapter.tips = scores.toList()
        tipAdapter.notifyDataSetChanged()
        if (scores.isNotEmpty()) tipSection.visibility = View.VISIBLE
    }

    /** Sets the prompt above the reasons (a string resource). */
    override fun showError(resId: Int) {
        rootView.findViewById<TextView>(R.id.order_rating_reason_prompt).setText(resId)
    }

    override fun setLoading(loading: Boolean) {
        rootView.findViewById<ProgressBar>(R.id.order_rating_progress).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    /** Shows the reasons section. */
    override fun showFeedbackForm() {
        reasonSection.visibility = View.VISIBLE
    }

    /** Hides the tip section. */
    override fun hideFeedbackForm() {
        tipSection.visibility = View.GONE
    }

    /** True when the reasons come before the tips. */
    override fun isFeedbackValid(): Boolean = sections.indexOfChild(reasonSection) == 0

    /** Shows the reasons that apply to this star count, keeping the ones still selected. */
    override fun showReasonTitle(rating: Int) {
        reasonsContainer.removeAllViews()
        val shown = allReasons.filter { reason -> reason.ratings.any { it.rating == rating } }.map { it.feedbackReason }
        selectedReasons.retainAll(shown)
        shown.forEach { reason ->
            val box = CheckBox(activity)
            box.text = reason.name
            box.isChecked = selectedReasons.contains(reason)
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedReasons.add(reason) else selectedReasons.remove(reason)
                presenter.onReasonSelected(reason)
            }
            reasonsContainer.addView(box, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Places the tips before the reasons when title is 1, after them when 0. */
    override fun showTitle(title: Int) {
        sections.removeView(tipSection)
        sections.addView(tipSection, if (title == 1) 0 else sections.childCount)
    }

    /** Sets the stars the card opens with (a star count). */
    override fun showHint(hint: Int) {
        ratingBar.rating = hint.toFloat()
        submitButton.isEnabled = hint > 0
    }

    override fun setHintText(hint: Int) {
        if (hint != 0) feedbackField.setHint(hint)
    }

    /** Hides the reasons section. */
    override fun clearFeedback() {
        reasonSection.visibility = View.GONE
    }

    override fun observeBookings(bookings: LiveData<List<FeedbackReasonWithRatings>>) {
        reasonsSource?.removeObserver(reasonsObserver)
        reasonsSource = bookings
        bookings.observe(activity, reasonsObserver)
    }
}
