/*
 * Shows the list of new journeys, backed by a NewJourneysListSubscriber presenter that the
 * application injects when the fragment attaches. The data reaches the presenter in one of two
 * ways. If the host activity is a JourneyListenerRegistry, it pushes each JourneyResponse to
 * onResponse, which passes only the newJourneys part on to the presenter. Otherwise the presenter
 * is started so that it loads the data by itself. The fragment sets itself as the presenter's
 * view, and releaseResources undoes the listener registration made in initData.
 */
package com.obvaria.journey.home.newjourneys

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.core.ContextUtils
import app.core.CvvImageView
import app.core.Inject
import app.core.JourneyCardAdapter
import app.core.JourneyBaseAdapter
import app.core.JourneyResponseCallback
import app.core.Logger
import app.core.NewJourneysListSubscriber
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.journey.base.BaseJourneyFragment
import com.obvaria.journey.deps.JourneyDepsProvider
import app.core.JourneyListenerRegistry
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyResponse
import com.obrivia.app.R

class NewJourneysListFragment : BaseJourneyFragment(), JourneyResponseCallback {


    /**
     * Set by the JourneyDepsProvider injection in onAttach; because it is lateinit, any read
     * before that injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: NewJourneysListSubscriber

    override fun getLayoutResId(): Int {
        return R.layout.go_pay_new_journey_list_fragment
    }

    override fun initViews() {
        presenter.view = this
    }

    /**
     * When the host activity is a JourneyListenerRegistry it delivers responses through
     * onResponse, so the presenter is started only for other hosts, which avoids loading the data
     * twice.
     */
    override fun initData() {
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).addListener(this)
        } else {
            presenter.start()
        }
    }

    override fun releaseResources() {
        // Stop is called in both cases, even when the presenter was never started because the host
        // activity delivers the data.
        presenter.stop()
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).removeListener(this)
        }
    }

    override fun createAdapter(journeys: List<Journey>): JourneyBaseAdapter {
        return JourneyCardAdapter(journeys, presenter, true)
    }

    override fun onResponse(journeyResponse: JourneyResponse) {
        // Only newJourneys is taken from the shared response; the ongoing list reads
        // ongoingJourneys from the same JourneyResponse type.
        presenter.renderNewJourneys(journeyResponse.data.newJourneys)
    }

    override fun onEmpty() {
        requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<TextView>(R.id.no_content_title)
            .setText("Missions are coming")
        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<TextView>(R.id.no_content_detail)
            .setText("On your mark, get set, and be the first to join once they’re ready.")

        requireView().findViewById<View>(R.id.empty_view)
            .findViewById<CvvImageView>(R.id.illustration)
            .setImageDrawable(
                ContextUtils.getDrawable(
                    context,
                    R.drawable.go_pay_empty_view_new_journey_illustration
                )
            )

        // The notify button appears only in this empty state; a click first records the click
        // through the presenter and then calls onRetry.
        val button: Button = requireView().findViewById(R.id.cta_notify)
        button.setOnClickListener {
            presenter.trackNotifyMeClicked()
            presenter.onRetry()
        }
        button.visibility = View.VISIBLE
    }

    override fun onCodeChanged(reward: String, remainingSteps: Int?) {
        // The description is formatted with reward as its only argument, so remainingSteps goes
        // unused in this list.
        SingleActionDialogCard(
            requireContext(),
            getString(R.string.go_pay_journey_new_update_gojek),
            getString(
                R.string.go_pay_journey_new_update_description,
                reward
            ),
            R.drawable.ic_go_pay_update,
            getString(R.string.go_pay_app_update_cta),
            {
                try {
                    // If no installed app can handle this market URI, startActivity throws
                    // ActivityNotFoundException, and the catch logs it instead of letting the
                    // dialog action crash the fragment.
                    val uri = Uri.parse("market://details?id=com.obvaria.app")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        ).show()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The application has to provide the journey dependencies
        (context?.applicationContext as JourneyDepsProvider).inject(this)
    }

}
