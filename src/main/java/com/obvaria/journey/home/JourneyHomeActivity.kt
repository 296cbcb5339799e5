/*
 * Hosts the mission home screen. It injects a JourneyHomePresenter, makes itself the presenter's
 * view, and then routes on a stored onboarding flag and on the launch extras. showErrorCode
 * selects a tab and records the view, showEmpty builds the tab pager, and showMessage opens
 * onboarding and closes this screen. Listeners added through addListener go into the presenter's
 * list and either get the cached response at once or start a fetch. The presenter's listeners,
 * subscriptions and cached response are cleared when the activity finishes or is destroyed.
 */
package com.obvaria.journey.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.widget.TextView
import app.core.AppUtils
import app.core.Inject
import app.core.JourneyHomePresenter
import app.core.JourneyHomePresenterCallback
import app.core.JourneyListenerRegistry
import app.core.JourneyPagerAdapter
import app.core.JourneyResponseCallback
import app.core.JourneyViewCallbacks
import app.core.Logger
import app.core.TabLayoutView
import com.obrivia.app.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.journey.deps.JourneyDepsProvider
import com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails.OngoingJourneyDetailActivityV2
import com.obvaria.journey.home.newjourneydetail.NewJourneyDetailActivity
import com.obvaria.journey.home.onboarding.OnboardingActivity
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyResponse

class JourneyHomeActivity : JourneyBaseActivity(),
    JourneyViewCallbacks,
    JourneyListenerRegistry {

  @Inject lateinit var presenter: JourneyHomePresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (application as JourneyDepsProvider).inject(this)
    setContentView(R.layout.activity_journey_home)
    // The view is assigned before the branches below because they call back through
    // presenter.view.
    presenter.view = this
    val bundle = intent.extras
    // The flag defaults to true, so when no value is stored, showMessage opens onboarding and
    // finishes this activity. The toolbar setup further down still runs in that case.
    if (presenter.journeyConfig.preferences.getBoolean("should_show_journey_on_boarding", true)) {
      presenter.view.showMessage(presenter.journeyRepository.label)
    } else {
      // The pager and tabs are built first so that the tab selections below have tabs to select.
      presenter.view.showEmpty()
      when {
        bundle != null -> when {
          JourneyHomePresenter.isDeepLink(bundle) -> {
            presenter.journeyRepository.label = "Deeplink"
            // Only the URI path chooses the branch. For example, a link with path /history selects
            // tab 2 and then fetches.
            val data = Uri.parse(bundle.getString("deep_link_uri"))
            when (data.path) {
              "/ongoing" -> {
                presenter.view.showErrorCode(1)
                presenter.fetchJourneys()
              }
              "/history" -> {
                presenter.view.showErrorCode(2)
                presenter.fetchJourneys()
              }
              "/new" -> {
                presenter.view.showErrorCode(0)
                presenter.fetchJourneys()
              }
              else -> {
                // Any other path uses journey_id when it is present, fetching with a callback
                // built from the presenter and that id. Without journey_id, the journeys are
                // loaded.
                val id = bundle.getString("journey_id", null)
                if (id != null) {
                  val callback = JourneyHomePresenterCallback(presenter, id)
                  presenter.fetchJourneys(callback)
                } else {
                  presenter.loadJourneys()
                }
              }
            }
          }
          else -> {
            // getInt returns 0 when tab_index is missing, so a bundle without that key selects tab
            // 0. Values other than 0 or 1 neither select a tab nor fetch.
            if (bundle.getInt("tab_index") == 0) {
              presenter.view.showErrorCode(0)
              presenter.fetchJourneys()
              }
            if (bundle.getInt("tab_index") == 1) {
              presenter.view.showErrorCode(1)
              presenter.fetchJourneys()
            }
          }
        }
        else -> {
          // With no extras at all, the repository label is reset to an empty string before
          // loading.
          presenter.journeyRepository.label = ""
          presenter.loadJourneys()
        }
      }
    }

    val toolbar = findViewById<Toolbar>(R.id.journey_toolbar)
    setupToolbar(toolbar)
    val txttoolbar: TextView=findViewById(R.id.txt_tool_bar)
    txttoolbar.text="Mission"

  }

  override fun showResponse(journeyResponse: JourneyResponse) {
  }

  override fun showErrorCode(index: Int) {
    val tabs = findViewById<TabLayoutView>(R.id.journey_tabs)
    // An out-of-range index selects nothing but is still passed to trackTabViewed. For example,
    // with three tabs, index 5 selects no tab and tracks 5.
    when {
      index < 0 -> null
      index >= tabs.tabs.size -> null
      else -> tabs.getTabAt(index)
    }?.select()
    presenter.trackTabViewed(index)
  }

  override fun addListener(listener: JourneyResponseCallback) {
    // The contains check keeps a listener from being registered twice.
    if (!presenter.listeners.contains(listener)) {
      presenter.listeners.add(listener)
    }
    val response = presenter.journeyResponse
    // A cached response goes to this listener at once. Otherwise a fetch starts, and the listener
    // is already in the list by then.
    when {
      response != null -> listener.onResponse(response)
      else -> presenter.fetchJourneys()
    }
  }

  override fun removeListener(listener: JourneyResponseCallback) {
    if (presenter.listeners.contains(listener)) {
      presenter.listeners.remove(listener)
    }
  }

  override fun showEmpty() {
    // Each call creates a new adapter. offscreenPageLimit 3 keeps up to three pages on each side
    // of the current page alive.
    findViewById<ViewPager>(R.id.viewpager).adapter = JourneyPagerAdapter(supportFragmentManager, this@JourneyHomeActivity)
    findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 3
    findViewById<TabLayoutView>(R.id.journey_tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
    // Tabs the user selects are tracked through the same trackTabViewed call that showErrorCode
    // uses.
    findViewById<TabLayoutView>(R.id.journey_tabs).onTabSelected { index ->
      presenter.trackTabViewed(index)
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // When back finishes the activity, the presenter's listeners, subscriptions and cached response
    // are cleared here as well as in onDestroy. Without this, a later addListener could be handed the stale cached response.
    if (isFinishing) {
      presenter.listeners.clear()
      presenter.subscriptions.clear()
      presenter.journeyResponse = null
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the same presenter state as onBackPressed, and does so on every destroy.
    presenter.listeners.clear()
    presenter.subscriptions.clear()
    presenter.journeyResponse = null
  }

  override fun showError() {
    AppUtils.showSingleActionDialog(
        this,
        "Unable to load the Mission",
        "Our apologies. Let\u2019s work this out together by tapping the button below!",
        com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
        "TAP TO RETRY",
        { presenter.fetchJourneys(onComplete = presenter.onComplete)}, {})
  }

  override fun showJourneyAt(journey: Journey, index: Int, source: String) {
    NewJourneyDetailActivity.start(this, journey, index, source)
  }

  override fun showJourney(journey: Journey, source: String) {
    // Request code 1001 is matched in onActivityResult to choose the tab to show on return.
    startActivityForResult(OngoingJourneyDetailActivityV2.createIntent(this, journey, source), 1001)
  }

  override fun dismiss() {
    AppUtils.showSingleActionDialog(
        this,
        "Oops, this Mission\u2019s not there",
        "It isn\u2019t on our list yet. But hey, why not join other Missions?",
        com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
        "Got it", {}, {})
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if(requestCode == 1001 && data != null && resultCode == Activity.RESULT_OK) {
      // -1 stands for a missing tab_index, and then no tab is selected. A returned 1 selects tab 1
      // through showErrorCode.
      val position = data.getIntExtra("tab_index", -1)
      if(position != -1) {
        presenter.view.showErrorCode(position)
      }

    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun hideLoading() {
    with(AppUtils) { this@JourneyHomeActivity.createNoNetworkDialog(null, null) }.show()
  }

  override fun showTitle(title: String) {
    SingleActionDialogCard(
        this,
        "Newest version\u2019s up for grab!",
        getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_new_update_description, title),
        com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_update,
        "Update now", {
      val appPackageName = "com.obvaria.app"

      // Opens the store listing through a market URI. Any exception from starting it, such as no
      // app handling the intent, is logged instead of crashing the screen.
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName}"))
      try {
        startActivity(intent)
      } catch (anfe: Exception) {
        Logger.error(anfe)
      }
    }).show()
  }

  override fun showMessage(source: String) {
    // Passes the launch extras on to onboarding, then finishes so this screen does not stay behind
    // it.
    OnboardingActivity.start(this, intent.extras, source)
    finish()
  }

}
