/*
 * Shows the ongoing journeys, backed by a JourneyPresenter2 that the application injects on
 * attach. It follows the same flow as the new-journeys list. When the host activity is a
 * JourneyListenerRegistry, the fragment registers as its listener and passes each response's
 * ongoingJourneys to handleJourneys; otherwise the presenter is started and loads the data by
 * itself. Rows go through a JourneyMissionAdapter that also holds the presenter, and the empty
 * state has no call-to-action button.
 */
package com.obvaria.journey.home.ongoingjourneys

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.core.ContextUtils
import app.core.CvvImageView
import app.core.Inject
import app.core.JourneyBaseAdapter
import app.core.JourneyMissionAdapter
import app.core.JourneyPresenter2
import app.core.JourneyResponseCallback
import app.core.Logger
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.journey.base.BaseJourneyFragment
import com.obvaria.journey.deps.JourneyDepsProvider
import app.core.JourneyListenerRegistry
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyResponse
import com.obrivia.app.R

class OngoingJourneysListFragment : BaseJourneyFragment(),
    JourneyResponseCallback {

    /**
     * Filled by the injection in onAttach; being lateinit, it throws
     * UninitializedPropertyAccessException if it is read before that.
     */
    @Inject
    lateinit var presenter: JourneyPresenter2

    override fun getLayoutResId(): Int {
        return R.layout.go_pay_ongoing_journeys_list_fragment
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The application has to provide the journey dependencies
        (context?.applicationContext as JourneyDepsProvider).inject(this)
    }

    override fun initViews() {
        presenter.view = this
    }

    /**
     * Responses come from the host activity when it is a JourneyListenerRegistry; only other
     * hosts make the presenter load on its own.
     */
    override fun initData() {
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).addListener(this)
        } else {
            presenter.start()
        }
    }

    override fun releaseResources() {
        // Stop runs whether or not start was ever called; with a registry host, only the listener
        // was added.
        presenter.stop()
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).removeListener(this)
        }
    }

    override fun createAdapter(journeys: List<Journey>): JourneyBaseAdapter {
        return JourneyMissionAdapter(journeys, presenter)
    }


    override fun onResponse(journeyResponse: JourneyResponse) {
        // Uses handleJourneys rather than the rendering call of the new list, and reads only the
        // ongoingJourneys part of the response.
        presenter.handleJourneys(journeyResponse.data.ongoingJourneys)
    }

    /**
     * Unlike the new-journeys empty state, no button is made visible here, so the user is given no
     * action from this view.
     */
    override fun onEmpty() {
        requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<TextView>(R.id.no_content_title)
            .setText("Time for a real challenge")
        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<TextView>(R.id.no_content_detail)
            .setText("Enough warming up. Let’s join mission and win ‘em rewards!")
        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<CvvImageView>(R.id.illustration)
            .setImageDrawable(
                ContextUtils.getDrawable(
                    context,
                    R.drawable.go_pay_empty_view_ongoing_journey_illustration
                )
            )
    }

    override fun onCodeChanged(reward: String, remainingSteps: Int?) {
        // The description format receives remainingSteps first and reward second; remainingSteps
        // is nullable and reaches the formatter as is, even when it is null.
        SingleActionDialogCard(
            requireContext(),
            getString(R.string.go_pay_journey_ongoing_update_gojek),
            getString(
                R.string.go_pay_journey_ongoing_update_description,
                remainingSteps,
                reward
            ),
            R.drawable.ic_go_pay_update,
            getString(R.string.go_pay_app_update_cta),
            {
                try {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // market URI, and the catch only logs it, so tapping the update action never
                    // crashes the screen.
                    val uri = Uri.parse("market://details?id=com.obvaria.app")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        ).show()
    }
}
