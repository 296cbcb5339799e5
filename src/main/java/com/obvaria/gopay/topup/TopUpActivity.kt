/*
 * Hosts the top-up screen. onCreate injects the event bus and navigation, sets the layout, the
 * toolbar title and the back icon, and reads the deep-link source extra. It then builds a
 * TopUpArgs presenter from this activity, the bus and the source. A matching source posts a
 * GPTopUpSelectedEvent. On a fresh start the presenter's topUpView is refreshed, while on
 * recreation only the container is made visible. refresh shows the fragment container and adds a
 * new TopUpInstructionFragment to it.
 */
package com.obvaria.gopay.topup

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.core.GoPayNavigation
import app.core.Inject
import app.core.PaySettingsPresenter
import app.core.Refreshable
import app.core.WindowUtils
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.events.GPTopUpSelectedEvent
import com.obvaria.gopay.topup.otherMethods.v2.TopUpInstructionFragment
import com.obrivia.app.R
import kotlinx.android.synthetic.main.layout_topup.*
import org.greenrobot.eventbus.EventBus

class TopUpActivity : GoPayBaseActivity() , Refreshable {

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var remoteConfig: GoPayNavigation

    /**
     * Set in onCreate. Reading it before then throws, because it is lateinit.
     */
    private lateinit var presenter : PaySettingsPresenter.TopUpArgs
    private var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)

        setContentView(com.obvaria.app.kilatrewrite.R.layout.layout_topup)
        setupToolbar(tool_bar)
        txt_tool_bar.text = "Top Up"
        var actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_backnew)
        source = intent.getStringExtra("DeepLinkRouterActivity.source")
        // A null source becomes the empty string, so the presenter always gets a non-null value.
        presenter = PaySettingsPresenter.TopUpArgs(
                this,
                eventBus,
                source ?: ""
        )

        // Only the exact string "GOJEK Top Up" posts the event. Any other source, including the
        // empty string, posts nothing.
        when (presenter.source) {
            "GOJEK Top Up" -> presenter.eventBus.post(GPTopUpSelectedEvent())
        }

        // Refreshing here shows the container and adds a new instruction fragment; on recreation
        // only the container is shown, since the fragment manager restores the earlier fragment.
        if (savedInstanceState == null) {
            presenter.topUpView.refresh()
        } else {
            fragmentContainer.visibility = View.VISIBLE
        }
        WindowUtils.applyWindowFlags(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts like the back button, but the returned value still comes from
            // super.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun refresh() {
        fragmentContainer.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        // add, unlike replace, puts one more fragment in the container on every call.
        transaction.add(R.id.fragmentContainer, TopUpInstructionFragment())
        transaction.commit()
    }
}
