/*
 * Presents a contact-picking tray inside a full-screen card whose content is inflated once and
 * shared by the lazy view properties. A caller builds the launch intent with createIntent, which
 * may carry a message stub. onCreate shows the card. When a sendable stub is present, it fills a
 * horizontal bar with installed-app and default share services; otherwise it hides the header and
 * the bar. Choosing a service stores its channel name as the result under "SERVICE_NAME",
 * dismisses the card and finishes without a transition animation. The contacts view gets the same
 * stub and an optional back-navigation flag, then is sent an initial intent.
 */
package com.obvaria.conversationsui.contacts

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.core.AppInfo
import app.core.ChooserShare
import app.core.ClipboardShare
import app.core.CompositeServices
import app.core.InternalShareIntent
import app.core.HorizontalItemScrollView
import app.core.InstalledApps
import app.core.InternalShareView
import app.core.hide
import app.core.show
import app.core.showServices
import com.obvaria.asphalt.fullScreenCard.FullScreenCard
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import com.obrivia.app.R

class ConversationsContactsTrayActivity : ConversationsContactsActivity() {

    /**
     * Inflated without a parent so the card can host it. The other view properties look up their
     * children in this tree, so reading any of them inflates it first.
     */
    private val views: ViewGroup by lazy {
        layoutInflater.inflate(2131493551, null) as ViewGroup
    }

    private val card: FullScreenCard by lazy {
        // The helper receives 56dp converted to pixels, for example 112 px on a display with
        // density 2.
        val maxHeight = RegexUtil.maxCardHeight(
            this,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics).toInt()
        )
        FullScreenCard(this, views, maxHeight).apply {
            // A dismissal by the user finishes with no animation and sets no result.
            userDismissListener = { finishOmittingAnimation() }
        }
    }

    private val externalShareBar: HorizontalItemScrollView by lazy {
        views.findViewById<HorizontalItemScrollView>(R.id.shareBar)
    }

    private val headerView: View by lazy {
        views.findViewById<View>(R.id.view_header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable the activity transition animation.
        overridePendingTransition(0, 0)

        // Called before the share bar and contacts view are set up, and it also forces inflation
        // of views.
        card.show()

        val messageStub = getMessageStub()
        // Needs both a stub and canSend(). If either fails, the header and share bar are hidden.
        if (messageStub != null && messageStub.canSend()) {
            headerView.show()

            // Icon and size overrides keyed by package name, passed to InstalledApps together with
            // the label map below.
            val resources = mapOf(
                "com.whatsapp" to InstalledApps.InfoOverride(
                    drawable = getDrawable(2131231103),
                    size = 2,
                ),
                "jp.naver.line.android" to InstalledApps.InfoOverride(
                    drawable = getDrawable(2131231101),
                    size = 2,
                ),
            )

            val labels = mapOf(
                "jp.naver.line.android" to "Line",
                "com.whatsapp" to "Whatsapp",
            )

            val installedApps = InstalledApps(this, resources, labels)
            val defaultShares = CompositeServices(
                listOf(
                    ClipboardShare(
                        icon = getDrawable(R.drawable.cex_ic_copy),
                        name = getString(2131886378),
                    ),
                    ChooserShare(
                        icon = getDrawable(R.drawable.cex_ic_overflow),
                        name = getString(2131886381),
                    ),
                ),
            )
            // Combines the installed apps and the default shares, in that order, into the one
            // source given to the share bar.
            val shareInfo = CompositeServices(
                installedApps,
                defaultShares,
            )
            // Every chosen service ends the tray with its channel name. Only a clipboard choice
            // also shows a short toast first.
            val onShareResult: (AppInfo) -> Unit = { shareOrigin ->
                if (shareOrigin is ClipboardShare) {
                    Toast.makeText(this, 2131886383, Toast.LENGTH_SHORT).show()
                }
                concludeTray(shareOrigin.channelName)
            }

            externalShareBar.showServices(messageStub, shareInfo, onShareResult)
        } else {
            headerView.hide()
            externalShareBar.hide()
        }

        findViewById<InternalShareView>(R.id.view_contacts).apply {
            // Read from the intent again rather than reusing messageStub, so the contacts view
            // gets the stub even when it cannot send.
            this.messageStub = getMessageStub()
            // Left null when the extra is absent, so an explicit false stays distinct from no
            // value.
            this.backNavigationOverride = if (intent.hasExtra(EXTRA_NAVIGATE_BACK_TO_HOME)) {
                intent.getBooleanExtra(EXTRA_NAVIGATE_BACK_TO_HOME, false)
            } else {
                null
            }
            intentSubject.onNext(InternalShareIntent.Initial)
        }
    }

    /**
     * Returns null when the activity has no intent or the extra is missing.
     */
    private fun getMessageStub(): ConversationsMessageStub? {
        return if (intent != null && intent.hasExtra(ConversationsContactsActivity.EXTRA_MESSAGE_STUB)) {
            intent.getParcelableExtra<ConversationsMessageStub>(ConversationsContactsActivity.EXTRA_MESSAGE_STUB)
        } else {
            null
        }
    }

    /**
     * Re-sends the initial intent to the contacts view, the same step that onCreate ends with.
     */
    override fun loadContacts() {
        findViewById<InternalShareView>(R.id.view_contacts).run {
            intentSubject.onNext(InternalShareIntent.Initial)
        }
    }

    /**
     * Routes through onBackPressed, which here calls finish.
     */
    override fun hide() {
        onBackPressed()
    }

    /**
     * Cascades a collapsing signal to the FullScreen card and, upon card dismiss, finishes the activity.
     * @param channelName The service name passed back to the calling activity as the result.
     */
    private fun concludeTray(channelName: String?) {
        // The result is set only while the card is showing. Otherwise the activity finishes
        // without setting one.
        if (card.isShowing) {
            val resultIntent = Intent()
            resultIntent.putExtra("SERVICE_NAME", channelName)
            setResult(Activity.RESULT_OK, resultIntent)

            // Finishing waits for the dismiss callback so the card can collapse first.
            card.dismiss {
                finishOmittingAnimation()
            }
        } else {
            finishOmittingAnimation()
        }
    }

    /**
     * Calls super.finish() directly, then suppresses the exit transition with zero animations.
     */
    private fun finishOmittingAnimation() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val EXTRA_NAVIGATE_BACK_TO_HOME = "ConversationsContactsTrayActivity.NAVIGATE_BACK_TO_HOME"

        /**
         * Delegates with no back-to-home flag, so that extra is left out of the intent.
         */
        fun createIntent(context: Context, messageText: String?, extensionMessage: ExtensionMessage?): Intent {
            return createIntent(context, messageText, extensionMessage, null)
        }

        fun createIntent(context: Context, messageText: String?, extensionMessage: ExtensionMessage?, special_showBackToHome: Boolean? = null): Intent {
            return Intent(context, ConversationsContactsTrayActivity::class.java).apply {
                // Text counts only when it is not null or blank. For example, text "  " with an
                // extension gives just an Extension stub, and having neither gives no stub.
                val messageStub: ConversationsMessageStub? = if (!messageText.isNullOrBlank() && extensionMessage != null) {
                    ConversationsMessageStub.Composite(
                        ConversationsMessageStub.Textual(messageText),
                        ConversationsMessageStub.Extension(extensionMessage),
                    )
                } else if (!messageText.isNullOrBlank()) {
                    ConversationsMessageStub.Textual(messageText)
                } else if (extensionMessage != null) {
                    ConversationsMessageStub.Extension(extensionMessage)
                } else {
                    null
                }
                if (messageStub != null) {
                    putExtra(ConversationsContactsActivity.EXTRA_MESSAGE_STUB, messageStub)
                }

                // The extra is written only for a non-null flag, which lets onCreate tell false
                // apart from absent.
                special_showBackToHome?.let {
                    putExtra(EXTRA_NAVIGATE_BACK_TO_HOME, special_showBackToHome)
                }
            }
        }
    }
}
