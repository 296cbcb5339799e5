/*
 * Loads journeys through a presenter and shows them in a list. It sends taps on a journey to
 * detail or journey screens, using explicit in-app intents. Once the view exists, onViewCreated
 * builds the error stub helper and the presenter, then starts the load. The fragment implements
 * the callbacks that fill the RecyclerView, reveal the empty stub, hide the shimmer or show one of
 * two error models. Click and select handlers branch on whether a journey's status is "NEW", and
 * call the navigation methods through the presenter's view. The presenter's subscriptions are
 * cleared when the view and the fragment are destroyed.
 */
package com.obvaria.vouchers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import javax.inject.Inject

import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.vouchers.deps.VoucherMissionDepsProvider
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.network.JourneyNetworkService

import app.core.ErrorStubButtonModel
import app.core.ErrorStubModel
import app.core.ErrorStubView
import app.core.JourneyCallbacks
import app.core.JourneyClickListener
import app.core.JourneyListAdapter
import app.core.JourneyPresenter
import app.core.JourneySelectListener
import app.core.MissionItem
import app.core.openSettings
import app.core.show

class VoucherMissionFragment : Fragment(), JourneyCallbacks, JourneyClickListener, JourneySelectListener {

    /**
     * Set by injection in onAttach, which runs before onViewCreated hands it to the presenter.
     */
    @Inject
    lateinit var networkService : JourneyNetworkService
    /**
     * Recorded on each item click and sent as the "Source" extra on both detail intents; it stays
     * empty until the first click.
     */
    private var source: String = ""
    /**
     * Created in onViewCreated, so the error-button lambdas and both destroy hooks throw if they
     * run before the view was created.
     */
    private lateinit var voucherMissionPresenter: JourneyPresenter
    private lateinit var errorViewStubHelper: ErrorStubView

    /**
     * The button lambda reads the presenter only when clicked, so this model can be built at field
     * initialisation, before the presenter exists.
     */
    private val serverErrorStubModel = ErrorStubModel(
            com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
            com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_title_message,
            com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_description_message,
            ErrorStubButtonModel(com.obvaria.app.kilatrewrite.R.string.go_pay_got_it, {
                voucherMissionPresenter.loadJourneys()
            })
    )

    /**
     * Two buttons: retry reloads the journeys, and the settings button uses context!!, which
     * throws if the fragment is detached.
     */
    private val networkErrorStubModel = ErrorStubModel(
            com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network,
            com.obvaria.app.kilatrewrite.R.string.go_pay_network_error_title,
            com.obvaria.app.kilatrewrite.R.string.go_pay_network_error_message,
            ErrorStubButtonModel(com.obvaria.app.kilatrewrite.R.string.go_pay_retry, {
                voucherMissionPresenter.loadJourneys()
            }),
            ErrorStubButtonModel(com.obvaria.app.kilatrewrite.R.string.go_pay_setting, {
                openSettings(context!!)
            })
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131494182, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing application context fails here at attach time, before any view or presenter
        // work starts. The application injects the journeys' network service.
        if (context.applicationContext == null) {
            throw TypeCastException("null cannot be cast to non-null type com.obvaria.vouchers.deps.VoucherMissionDepsProvider")
        }
        (context.applicationContext as VoucherMissionDepsProvider).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view is cast to ViewGroup, so the inflated layout's root must be a ViewGroup.
        errorViewStubHelper = ErrorStubView(view.findViewById(com.obrivia.app.R.id.error_view), view as ViewGroup)
        voucherMissionPresenter = JourneyPresenter(this, networkService)
        // Loading starts only after the stub helper and presenter are both assigned, because the
        // callbacks it triggers use them.
        voucherMissionPresenter.loadJourneys()
    }

    override fun refresh() {
        // Inflates the empty-state stub through the show extension; view!! throws if called after
        // the view is destroyed.
        view!!.findViewById<ViewStub>(com.obrivia.app.R.id.no_mission_view).show()
    }

    override fun updateJourneys(newJourneyList: MutableList<Journey>, onGoingJourneyList: MutableList<Journey>, missionAdapterItem: List<MissionItem>) {
        // Every update builds a new layout manager and adapter. It does not change the existing
        // adapter. The fragment is passed as both the click and the select listener.
        val linearLayoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<RecyclerView>(com.obrivia.app.R.id.mission_view).layoutManager = linearLayoutManager
        val missionAdapter = JourneyListAdapter(context!!, newJourneyList, onGoingJourneyList, this, missionAdapterItem, this)
        view!!.findViewById<RecyclerView>(com.obrivia.app.R.id.mission_view).adapter = missionAdapter
    }

    override fun onItemClick(journey: Journey, itemPosition: Int, source: String) {
        this.source = source
        // Only the status "NEW" opens the new-journey detail with its position; every other status
        // opens the ongoing detail.
        when (journey.status) {
            "NEW" -> voucherMissionPresenter.view.onJourneyClicked(itemPosition, journey)
            else -> voucherMissionPresenter.view.openJourney(journey, "Journey Home - Ongoing")
        }
    }

    override fun onJourneySelected(journey: Journey) {
        // "NEW" opens the journey screen at tab 0, any other status at tab 1.
        when (journey.status) {
            "NEW" -> voucherMissionPresenter.view.clearJourneys()
            else -> voucherMissionPresenter.view.onRetry()
        }
    }

    override fun onJourneyClicked(position: Int, journey: Journey) {
        // setPackage keeps the intent inside this app. The Parcelable cast throws if a Journey is
        // not Parcelable.
        context!!.startActivity(Intent("gojek.gopay.intent.viewnewjourneydetail").apply {
            setPackage(context!!.packageName)
            putExtra("journey", journey as Parcelable)
            putExtra("index", position)
            putExtra("Source", source)
        })
    }

    override fun openJourney(journey: Journey, ongoingTab: String) {
        context!!.startActivity(Intent("gojek.gopay.intent.viewongoingjourneydetail").apply {
            setPackage(context!!.packageName)
            putExtra("journey", journey as Parcelable)
            putExtra("Source", source)
        })
    }

    override fun clearJourneys() {
        context!!.startActivity(Intent("gojek.gopay.intent.view_journey").apply {
            putExtra("tab_index", 0)
            setPackage(context!!.packageName)
        })
    }

    override fun onRetry() {
        context!!.startActivity(Intent("gojek.gopay.intent.view_journey").apply {
            putExtra("tab_index", 1)
            setPackage(context!!.packageName)
        })
    }

    override fun showError() {
        // Hides the loading shimmer.
        view!!.findViewById<AsphaltShimmer>(com.obrivia.app.R.id.shimmer).visibility = View.GONE
    }

    override fun hideLoading() {
        errorViewStubHelper.hide()
    }

    override fun showEmptyState() {
        // The empty state reuses the server-error model, whose button reloads the journeys.
        errorViewStubHelper.model = serverErrorStubModel
        errorViewStubHelper.show()
    }

    override fun showNetworkError() {
        errorViewStubHelper.model = networkErrorStubModel
        errorViewStubHelper.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here ties the presenter's subscriptions to the view's lifetime, since the
        // callbacks look up views with view!!.
        voucherMissionPresenter.subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        voucherMissionPresenter.subscriptions.clear()
    }

}
