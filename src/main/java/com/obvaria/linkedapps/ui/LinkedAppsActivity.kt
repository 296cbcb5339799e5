/*
 * Sets up a screen that lists linked apps in a vertical RecyclerView with spacing between items,
 * under a toolbar whose back arrow acts as the system back press. The presenter is a lateinit
 * field that the application's dependency provider fills at the start of onCreate. onCreate and
 * onDestroy read the presenter, and so do the error-stub button lambdas when they run. Three
 * prebuilt ErrorStubModel values each pair an image, a title and a description with one or two
 * buttons. An ErrorStubView wraps the layout's error container together with the window's decor
 * view.
 */
package com.obvaria.linkedapps.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import app.core.ErrorStubButtonModel
import app.core.ErrorStubModel
import app.core.ErrorStubView
import app.core.FcmTokenRefresher
import app.core.Inject
import app.core.ItemSpacingDecoration
import app.core.LinkedAppsAdapter
import com.obvaria.app.kilatrewrite.R
import com.obvaria.linkedapps.deps.LinkedAppsDepsProvider
import kotlinx.android.synthetic.main.activity_linked_apps.rvLinkedApps

class LinkedAppsActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: FcmTokenRefresher.Placeholder
    /**
     * Assigned in onCreate after setContentView, because it needs the inflated error container.
     */
    private lateinit var errorStateManager: ErrorStubView
    private val linkedAppsAdapter = LinkedAppsAdapter()

    /**
     * The button lambdas read presenter only when invoked, so building these models at
     * construction, before injection, does not touch the lateinit field.
     */
    private val serverErrorModel = ErrorStubModel(
        R.drawable.ic_card_linking_server_error,
        R.string.go_pay_something_went_wrong_title_message,
        R.string.go_pay_linked_accounts_server_error_description,
        ErrorStubButtonModel(R.string.go_pay_dialog_retry, { presenter })
    )

    /**
     * This is the only model with two buttons: a settings action followed by a retry.
     */
    private val networkErrorModel = ErrorStubModel(
        R.drawable.ic_no_network_error_img,
        com.obvaria.asphalt.R.string.asphalt_dialog_no_network_title,
        com.obvaria.asphalt.R.string.asphalt_dialog_no_network_description,
        ErrorStubButtonModel(R.string.go_pay_check_settings, { presenter }),
        ErrorStubButtonModel(R.string.go_pay_dialog_retry, { presenter })
    )

    private val noLinkedAppsModel = ErrorStubModel(
        R.drawable.ic_no_linked_account,
        R.string.go_pay_no_linked_accounts_title,
        R.string.go_pay_no_linked_accounts_description,
        ErrorStubButtonModel(R.string.go_pay_got_it, { presenter })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application has to provide the linked apps dependencies.
        (application as LinkedAppsDepsProvider).inject(this)
        // The layout must be set before rvLinkedApps or findViewById are used, or they find no
        // view.
        setContentView(R.layout.activity_linked_apps)
        rvLinkedApps.layoutManager = LinearLayoutManager(rvLinkedApps.context)
        rvLinkedApps.adapter = linkedAppsAdapter
        // The spacing is the 16dp dimension converted to whole pixels for the current screen
        // density.
        rvLinkedApps.addItemDecoration(ItemSpacingDecoration(rvLinkedApps.context, rvLinkedApps.resources.getDimensionPixelSize(R.dimen.go_pay_dimen_16dp)))
        errorStateManager = ErrorStubView(findViewById(com.obrivia.app.R.id.linkedAppsErrorView), window.decorView as ViewGroup)
        val toolbar = findViewById<Toolbar>(com.obrivia.app.R.id.toolbar)

        setSupportActionBar(toolbar)
        // supportActionBar is null when no action bar is attached, and the safe call then skips
        // this styling.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = ""
            it.setHomeAsUpIndicator(com.obvaria.asphalt.R.drawable.asphalt_ic_back_button)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Fails if the presenter has not been injected.
        presenter
        presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter
    }
}
