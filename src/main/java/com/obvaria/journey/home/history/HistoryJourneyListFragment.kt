/*
 * Shows the list of past journeys and connects it to an injected presenter. onAttach injects the
 * presenter and initViews points it back at this fragment. initData then chooses where data comes
 * from: a host activity that implements JourneyListenerRegistry delivers responses through
 * onResponse, and otherwise the presenter loads by itself. releaseResources undoes that setup.
 * onEmpty fills in the placeholder view, and onCodeChanged shows a dialog that opens the store
 * page.
 */
package com.obvaria.journey.home.history

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.DrawableUtils
import app.core.Inject
import app.core.JourneyBaseAdapter
import app.core.JourneyClickListener
import app.core.HistoryJourneysPresenter
import app.core.JourneyListenerRegistry
import app.core.JourneyMissionAdapter
import app.core.JourneyResponseCallback
import app.core.Logger
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.journey.base.BaseJourneyFragment
import com.obvaria.journey.deps.JourneyDepsProvider
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyResponse
import com.obrivia.app.R
import kotlinx.android.synthetic.main.journey_home_main_layout.*
import kotlinx.android.synthetic.main.journey_home_main_layout.view.*

class HistoryJourneyListFragment : BaseJourneyFragment(), JourneyResponseCallback {

    // Set by the inject call in onAttach, so it must not be touched before the fragment is
    // attached.
    @Inject lateinit var presenter: HistoryJourneysPresenter

    // Injection runs here so the presenter exists before initViews and initData use it. A null
    // context, or an application that is not a JourneyDepsProvider, fails the cast with an
    // exception.
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        (context?.applicationContext as JourneyDepsProvider).inject(this)
    }


    override fun initViews() {
        // The presenter's render calls reach the callbacks in this fragment through this link.
        presenter.view = this
    }

    override fun initData() {
        // When the activity is a registry, this fragment waits for onResponse; otherwise
        // presenter.onCreate fetches the data itself.
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).addListener(this)
        } else {
            presenter.onCreate()
        }
    }

    override fun releaseResources() {
        // The listener is removed so the activity stops sending responses to a released fragment.
        presenter.onDestroy()
        if (activity is JourneyListenerRegistry) {
            (activity as JourneyListenerRegistry).removeListener(this)
        }
    }

    // The presenter also serves as the click listener, and the cast throws at runtime if it does
    // not implement JourneyClickListener.
    override fun createAdapter(journeys: List<Journey>) =
        JourneyMissionAdapter(
            journeys,
            presenter as JourneyClickListener
        ) as JourneyBaseAdapter

    override fun getLayoutResId(): Int = R.layout.journey_home_main_layout

    override fun onResponse(journeyResponse: JourneyResponse) {
        // Only the historyJourneys part of the shared response is shown on this screen.
        presenter.renderJourneys(
            journeyResponse.data.historyJourneys
        )
    }

    override fun onEmpty() {
        // The shared empty_view is reused here with the history text and illustration.
        empty_view.visibility = View.VISIBLE
        empty_view.no_content_title.text = "This is your reward shelf"
        empty_view.no_content_detail.text = "Let\u2019s get rewards piled up here starting this instant!"
        empty_view.illustration.setImageDrawable(DrawableUtils.getDrawable(requireContext(),
            R.drawable.ic_go_pay_empty_history))

    }
    override fun onCodeChanged(reward: String, startDateInMillis: Int?) {
        // The button opens the app's store listing through the market URI scheme.
        SingleActionDialogCard(context = requireContext(),
            title = "Looks like you have to update",
            description = "This Mission is finished. Update your app first to see its details.",
            drawableResId = R.drawable.ic_go_pay_update,
            buttonText = "Update now",
            buttonClickListener = {
                val uri = Uri.parse("market://details?id=com.obvaria.app")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    // If no app can handle the market URI, the exception is logged and the dialog
                    // action just does nothing.
                    Logger.error(e)
                }
            }).show()
    }
}
