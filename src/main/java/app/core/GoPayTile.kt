/*
 * Builds the pay tile's two snap-card presenters, a phone-number search card and a pay-options
 * card, and routes their state changes and clicks to the listener. A collapse of either card first
 * checks the shared RegexUtil.pendingCollapseAction. If one is set, it runs once and is cleared in
 * place of the usual collapse handling. The cards are linked because the options card's
 * phone-number row defers clearPin on the search presenter until the options card has expanded.
 * enabled records which card made the last contact selection.
 */
package app.core

import afu.plume.RegexUtil
import android.app.Activity
import android.content.Context
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCardCallback
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber

class GoPayTile(private val context: Context,
                private val preferences: KycUploadProgressStore,
                private val listener: SnapCardCallbacks,
                private val remoteConfigService: GoPayNavigation,
                val analytics: GoPayAnalyticsSubscriber) {

    private val goPayTileName = "Pay"

    /**
     * Both are assigned in init; the callbacks read the fields, not values captured earlier.
     */
    lateinit var shortcutController: ContactListPresenter
    lateinit var contactsController: ContactsPresenter

    /**
     * Set false by a selection on the search card and true by one on the options card; nothing
     * here reads it.
     */
    var enabled = true

    init {
        // Only the presenter's contactSearch is kept.
        contactsController = PayViaPhoneNumberPresenter(
                context = context,
                payTileName = goPayTileName,
                snapCardCallback = object : SnapCardCallback {
                    override fun onStateChanged(newState: STATE) {
                        when (newState) {
                            STATE.EXPANDED -> {
                                // Expanding the search card just calls onRetry.
                                listener.onRetry()
                            }
                            STATE.COLLAPSED -> {
                                // A pending action replaces the default collapse handling and runs once
                                RegexUtil.pendingCollapseAction?.let {
                                    // context must be an Activity, or the cast to hide the
                                    // keyboard fails.
                                    contactsController.view.onDismiss()
                                    listener.onRetry()
                                    (context as Activity).hideKeyboard()
                                    it.invoke()
                                    // Cleared after the call so that a later collapse takes the
                                    // default path.
                                    RegexUtil.pendingCollapseAction = null
                                } ?: run {
                                    (context as Activity).hideKeyboard()
                                    contactsController.view.onDismiss()
                                    listener.onConfirm()
                                    // While the onboarding preference is missing or false, a
                                    // collapse also calls onRetry and onCancel2.
                                    if (preferences.preferences.getBoolean("P2P_REDESIGN_ONBOARDING_SHOWN", false).not()) {
                                        listener.onRetry()
                                        listener.onCancel2()
                                    }
                                    // The options card view is toggled only on a default collapse
                                    // of the search card.
                                    shortcutController.view.toggleState()
                                }

                            }
                            else -> {
                            }
                        }
                    }

                    // Any drag of the search card hides the keyboard.
                    override fun onDragged(dragProgressPercent: Float) {
                        (context as Activity).hideKeyboard()
                    }
                },
                preferences = preferences,
                remoteConfigService = remoteConfigService,
                onContactSelected = { contact, phoneType ->
                    enabled = false
                    listener.onSelected(contact, phoneType)
                },
                onConfirmedPayToNumber = { error ->
                    listener.showError(error)
                },
                onClickToInvite = { title ->
                    listener.onResult(title)
                },
                onClickPayToNumber = { title, show ->
                    listener.setLoading(title, show)
                }).contactSearch

        shortcutController = PayViaOptionsCard(
                context = context,
                payTileName = goPayTileName,
                snapCardCallback = object : SnapCardCallback {
                    override fun onStateChanged(newState: STATE) {
                        when (newState) {
                            STATE.EXPANDED -> {
                                // Loading is hidden before onRetry when the options card expands.
                                shortcutController.view.hideLoading()
                                listener.onRetry()
                            }
                            STATE.COLLAPSED -> {
                                // A pending action replaces the default collapse handling and runs once
                                RegexUtil.pendingCollapseAction?.let {
                                    // Both collapse paths collapse and destroy the options view
                                    // before any listener call.
                                    shortcutController.view.collapse()
                                    shortcutController.view.destroy()
                                    listener.onRetry()
                                    it.invoke()
                                    RegexUtil.pendingCollapseAction = null
                                } ?: run {
                                    shortcutController.view.collapse()
                                    shortcutController.view.destroy()
                                    listener.onConfirm()
                                    if (preferences.preferences.getBoolean("P2P_REDESIGN_ONBOARDING_SHOWN", false).not()) {
                                        listener.onRetry()
                                        listener.onCancel2()
                                    }
                                }

                            }
                            else -> {
                            }
                        }
                    }

                    override fun onDragged(dragProgressPercent: Float) {
                    }
                },
                preferences = preferences,
                remoteConfigService = remoteConfigService,
                onPhoneNumberClick = this::onSetupRequested,
                onCardClick = this::onNotNowSelected,
                onContactSelected = { contact, phoneType ->
                    enabled = true
                    listener.onSelected(contact, phoneType)
                },
                onGoPayShortcutClick = this::showShortcutDialog).contactsPresenter
    }

    /**
     * The options card's card click simply ends in onDestroy2.
     */
    private fun onNotNowSelected() {
        listener.onDestroy2()
    }

    private fun onSetupRequested() {
        // clearPin is deferred through runWhenExpanded on the options presenter.
        shortcutController.runWhenExpanded {
            contactsController.view.clearPin()
        }

    }

    /** The scanner's "use phone number" action, same as the options card's phone-number row. */
    fun onPayViaNumberSelected() = onSetupRequested()

    private fun showShortcutDialog() {
        // The analytics event fires before the dialog is shown, whether or not the user accepts.
        analytics.onPayShortcutSelected(EmptyFinalHolder())
        SingleActionDialogCard(context,
                "Faster pay with shortcut",
                "Create a shortcut on your phone homescreen for faster Pay access. Don’t worry, it’s secure as always. :)",
                R.drawable.ic_go_pay_shortcut,
                "Yes, please") {
            // The dialog's single action only scrolls the options card view to the top.
            shortcutController.view.scrollToTop()
        }.show()
    }
}
