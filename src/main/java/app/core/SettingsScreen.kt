/*
 * Builds a settings screen. It inflates a layout, then fills settingsContainerView in a fixed
 * order with three kinds of rows: widgets looked up by name in the application's Launcher,
 * dividers, and bar views built directly. Each widget that is created is kept in widgets, and
 * start, stop and activity results are passed on to them in the order they were added. getView
 * returns the outer settingsContainer, not the inner view that holds the rows.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obvaria.food.network.api.MichelinApi
import com.obvaria.food.network.api.PostBookingApi
import com.obvaria.food.network.repository.CardRepository
import com.obrivia.app.R

class SettingsScreen(private val activity: Activity, private val parentView: ViewGroup) :
    JourneyWidget2,
    ActivityResultListener {
    private val enabled = true
    private val widgetFactory: Launcher
    private val widgets = mutableListOf<JourneyWidget2>()
    private lateinit var settingsContainer: LinearLayout

    private lateinit var settingsContainerView: LinearLayout

    init {
        // Set first because addWidget and the rate bar use it; the application must implement
        // LauncherProvider and return a Launcher, or these casts throw.
        widgetFactory = (activity.application as LauncherProvider).getLauncher() as Launcher
        val view = LayoutInflater.from(activity)
            .inflate(
                2131494062,
                parentView,
                false
            )
        // Both lateinit containers are set before any addWidget call, because addWidget appends to
        // settingsContainerView.
        settingsContainer = view.findViewById(R.id.settings_container)
        settingsContainerView = view.findViewById(R.id.settings_container_view)

        view.findViewById<View>(R.id.toolbar_container).apply {
        }

        // Dividers are added whatever happens, so a name missing from the launcher still leaves
        // its neighbouring dividers in place.
        addWidget(
            "EDIT_PROFILE_WIDGET",
            settingsContainerView
        )
        settingsContainerView.addView(createDivider())
        addWidget(
            "FACEBOOK_CONNECT_WIDGET",
            settingsContainerView
        )
        settingsContainerView.addView(createDivider())
        addWidget("PROMO_CODE_WIDGET", settingsContainerView)
        addWidget("GO_DEALS_MY_VOUCHER_WIDGET", settingsContainerView)
        addWidget("CHANGE_LANGUAGE_WIDGET", settingsContainerView)
        settingsContainerView.addView(createDivider())
        addWidget("HELP_WIDGET", settingsContainerView)
        settingsContainerView.addView(
            CardRepository.TermsOfServiceBar(
                activity
            ).rootView
        )
        addWidget("ACTIVE_SESSION_WIDGET", settingsContainerView)
        settingsContainerView.addView(
            MichelinApi.PrivacyPolicyBar(
                activity
            ).rootView
        )
        addWidget("GO_VIET_REGULATIONS_WIDGET", settingsContainerView)
        settingsContainerView.addView(
            PostBookingApi.RateAppBar(widgetFactory, activity)
                .rootView
        )
        settingsContainerView.addView(createDivider())
        addWidget("LOGOUT_WIDGET", settingsContainerView)
    }

    override fun stop() {
        widgets.forEach { it.stop() }
    }

    override fun getView() = settingsContainer

    override fun start() {
        widgets.forEach { it.start() }
    }

    private fun createDivider(): View =
        View(activity).apply {
            // Full width and 16dp tall, converted with the system display metrics: at density 2.0
            // that is 32 px, cut to an int by toInt.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            setBackgroundColor(ColorResolver.getColor(activity, 2131100486))
        }

    private fun addWidget(name: String, group: ViewGroup) {
        // A name missing from the map, or a null result from createWidget, adds nothing; group is
        // passed only to createWidget, and the view always goes into settingsContainerView.
        widgetFactory.getWidgets()[name]?.createWidget(group)?.let {
            widgets.add(it)
            settingsContainerView.addView(it.getView())
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only widgets that implement ActivityResultListener receive the result, in the order they
        // were added.
        widgets
            .mapNotNull { it as? ActivityResultListener }
            .forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
    }
}
